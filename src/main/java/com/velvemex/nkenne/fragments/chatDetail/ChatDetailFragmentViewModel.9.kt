package com.velvemex.nkenne.fragments.chatDetail

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SnackbarMessage
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatDetailFragmentViewModel(
    private val otherUserId: Long,
    private val sharedWebService: SharedWebService,
    private val userCollection: UserCollection,
) : BaseApplicationViewModel() {

    /**
     * Null means no profile is waiting to be shown.
     */
    private val _userProfile = MutableStateFlow<Pair<User?, Boolean>?>(null)
    private val _reportAbusedError = MutableStateFlow<Triple<String, File?, String>?>(null)

    fun requestUserProfile(userId: Long, isFromChat: Boolean) = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(R.string.requesting_user_profile)
        )
        // A cached user skips the network call.
        val user = userCollection.get(userId)
        if (user != null) {
            return@launch handleUser(isFromChat, user)
        }
        when (val request = sharedWebService.getUser(userId)) {
            is Result.Success -> {
                if (request.data.user == null) return@launch
                // Caching the fetched user lets later requests for this id be served locally.
                userCollection.insert(request.data.user, InsertForm.Other)
                handleUser(isFromChat, request.data.user)
            }
        }
    }

    private suspend fun handleUser(isFromChat: Boolean, user: User?) {
        _showHideProgressDialog.emit(null)
        _userProfile.emit(user to isFromChat)
        // StateFlow drops a value equal to the current one, so resetting to null after 100 ms lets
        // the same user and flag be emitted again on a later request. A new collector then sees
        // null rather than an old profile.
        customDelay(100)
        _userProfile.emit(null)
    }

    fun reportAbuse(
        reportContent: String,
        attachmentFile: File?,
        reason: String
    ) = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(R.string.report_abuse)
        )
        val result = sharedWebService.reportAbuse(reportContent, attachmentFile, otherUserId, reason)
        _showHideProgressDialog.emit(null)
        when (result) {
            is Result.Success -> showSnackbar(
                SnackbarMessage(
                    textId = R.string.report_submitted_successfully,
                    iconDrawableId = R.drawable.check_circle_tick_vector_icon
                )
            )
            else -> {
                // The triple carries the submitted content, attachment and reason back with the
                // failure.
                _reportAbusedError.emit(
                    Triple(reportContent, attachmentFile, reason)
                )
                // Clear the error again after a short delay
                customDelay(200)
                // The reset to null after 200 ms lets an identical failed report be emitted again
                // on retry.
                _reportAbusedError.emit(null)
                return@launch
            }
        }
        customDelay(200)
    }

}
