/*
 * Loads the blocked-user list from the web service as soon as the view model is created, and
 * unblocks single users, sending results to the screen through state flows. The list flow starts
 * as null and stays null until a load succeeds. After an unblock, the user is removed from the
 * list in memory and the list is not fetched again. The toast and error flows are set and then set
 * back to null, so each one acts as a one-time event.
 */
package com.velvemex.nkenne.fragments.blockedUsers

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.BlockedUser
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.BaseViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class BlockedUserFragmentViewModel constructor(
    private val  sharedWebService: SharedWebService,
    private val  userCollection: UserCollection
    )
 : BaseViewModel(){

    private val _blockedUsers = MutableStateFlow<List<BlockedUser>?>(null)
    private val _toast = MutableStateFlow<Int?>(null)
    private val _unblockError = MutableStateFlow<Pair<MaterialDialogContent,BlockedUser>?>(null)


    val blockedUsers : Flow<List<BlockedUser>?>
        get() = _blockedUsers
    val toast : Flow<Int?>
        get() = _toast
    val unblockError : Flow<Pair<MaterialDialogContent,BlockedUser>?>
        get() = _unblockError


    fun requestBlockedUsers(): Job {
        return viewModelScope.launch {
            _showHideProgressBar.emit(true)
            val webService = sharedWebService.allBlockedUsers()
            _showHideProgressBar.emit(false)
            // A success that carries a null list is handled like a failure, so it also shows the
            // no-internet view.
            if (webService is Result.Success && webService.data.blockedUsers != null){
                _blockedUsers.emit(webService.data.blockedUsers)
            }
            else
                _showHideNoInternetView.emit(NoInternetContent.internetDefault())
        }
    }
    fun unblockUser(user:BlockedUser): Job {
        return viewModelScope.launch {
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.unblocking_user))
            val webService = sharedWebService.blockUnblockUser(user.blockedId,false)
            _showHideProgressDialog.emit(null)
            if (webService is Result.Success){
                // If the user is cached, its block flag is cleared and the user is written back
                // with its first insert form; if there is no insert form, the cache keeps the old
                // flag.
                val localUser = userCollection[user.blockedId]?.apply {
                    isWeBlockedUser = false
                }
                val insertForm = localUser?.insertForms?.firstOrNull()
                if (localUser != null && insertForm != null)
                    userCollection.insert(localUser,insertForm)
                // Subtracting by equality removes the first matching entry. If the list was never
                // loaded, it stays null.
                val list = _blockedUsers.value?.let { mutableList -> mutableList - user}
                _blockedUsers.emit(list)
                _toast.emit(R.string.user_unblocked_successfully)
                // Setting the flow back to null lets the same message be emitted again later,
                // because a state flow drops any value equal to its current one.
                customDelay(200)
                _toast.emit(null)
            }
            else{
                // The user is paired with the dialog content so the screen knows which user's
                // unblock failed.
                _unblockError.emit(MaterialDialogContent.internetDefault() to  user)
                customDelay(200)
                _unblockError.emit(null)
            }
        }
    }
    init {
        requestBlockedUsers()
    }
}
