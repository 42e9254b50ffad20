package com.velvemex.nkenne.fragments.main.community

import android.app.Application
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.ListEndedInfoCard
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.ProgressInfoCard
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.workManager
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.internetWorkerConstraints
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CommunityFragmentViewModel(
    application: Application,
    private val sharedWebService: SharedWebService,
    private val userCollection: UserCollection,
    private val networkHelper: NetworkHelper
): BaseApplicationViewModel(application) {

    private val _userProfile = MutableStateFlow<String?>(null)
    // Retries the pagination request once the connectivity worker has finished
    private val internetWorkerObserver = object : Observer<WorkInfo> {
        override fun onChanged(workInfo: WorkInfo) {
            // The observer removes itself on any finished state, including failed or cancelled, so
            // each enqueued worker triggers exactly one retry. observeForever has no lifecycle, so
            // nothing else removes it.
            if (workInfo.state.isFinished) getWorkManager().getWorkInfoByIdLiveData(workInfo.id).removeObserver(this)
            if (!workInfo.state.isFinished) return
            getWorkManager().pruneWork()
            requestPaginationCommunity()
        }
    }
    private val _hideCommunityRefreshLayout = MutableStateFlow<Unit?>(null)
    private var atomicCommunityLastItem = AtomicReference<Any>()

    /**
     * Requests for the community manually i.e from the internet
     *
     */
    fun requestCommunity(isFromSwipe: Boolean = false) = viewModelScope.launch {
        //hide the no internet view and show progress bar
        _showHideNoInternetView.emit(null)
        if (!isFromSwipe) _showHideProgressBar.emit(true)

        when(val communityResponse = sharedWebService.community(0)) {
            is Result.Success -> {
                //delete all the community and favourite users
                if (isFromSwipe) {
                    userCollection.clear(InsertForm.Community)
                    userCollection.clear(InsertForm.Favourite)
                }
                val communityUsers = communityResponse.data.communityUsers
                communityUsers?.let { userCollection.insert(it, InsertForm.Community) }
                val followedUsers = communityResponse.data.followedUsers
                followedUsers?.let { userCollection.insert(it, InsertForm.Favourite) }
                // A full page of 20 means more users may follow, so the list ends with a progress
                // card. A shorter or null page ends it with the list-ended card.
                if (communityUsers?.size == 20) atomicCommunityLastItem.set(ProgressInfoCard)
                else atomicCommunityLastItem.set(ListEndedInfoCard)
                handleOnViewCreated()
                if (!isFromSwipe) _showHideProgressBar.emit(false)
                else {
                    // Resetting to null after the delay lets the next refresh emit Unit again. A
                    // StateFlow drops a value equal to its current one.
                    _hideCommunityRefreshLayout.emit(Unit)
                    customDelay(400L)
                    _hideCommunityRefreshLayout.emit(null)
                }
            }
            else -> {
                if (!isFromSwipe) {
                    _showHideProgressBar.emit(false)
                    _showHideNoInternetView.emit(NoInternetContent.internetDefault())
                } else {
                    _hideCommunityRefreshLayout.emit(Unit)
                    customDelay(400L)
                    _hideCommunityRefreshLayout.emit(null)
                }
            }
        }
    }

    fun requestUserProfile(userId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(
        ProgressDialogContent(R.string.requesting_user_profile))
        val result = sharedWebService.getUser(userId)
        val user =
            (result as? Result.Success)?.data?.user ?: run {
                _showHideProgressDialog.emit(null)
                return@launch
            }
        userCollection.insert(user, InsertForm.Other)
        _showHideProgressDialog.emit(null)
        // The user is inserted before the id is emitted, so whoever reacts to the id finds the
        // user stored. Resetting to null lets the same id be emitted again later.
        _userProfile.emit(userId.toString())
        customDelay(200L)
        _userProfile.emit(null)

    }

    /**
     * Loads the next page of the community. When this fails while offline,
     * an internet connectivity worker is started and observed until the
     * network is available.
     */
    fun requestPaginationCommunity() {
        viewModelScope.launch {
            //get the user's total number of items in the community so we can tell from witch number to continue from
            val offSet = userCollection.get(InsertForm.Community).size
            when(val communityResponse = sharedWebService.community(offSet)) {
                is Result.Success -> {
                    val communityUsers = communityResponse.data.communityUsers
                    communityUsers?.let { userCollection.insert(it, InsertForm.Community) }
                    if (communityUsers?.size == 20) atomicCommunityLastItem.set(ProgressInfoCard)
                    else atomicCommunityLastItem.set(ListEndedInfoCard)
                    handleOnViewCreated()
                }
                else -> {
                    //check if internet is available...if not, wait for it
                    if (!networkHelper.isInternetConnected()) {
                        val internetConnectivityWorkerRequest = OneTimeWorkRequestBuilder<NetworkConnectivityWorker>()
                            .setConstraints(internetWorkerConstraints)
                            .build()
                        getApplication<Application>().workManager.enqueue(internetConnectivityWorkerRequest)
                        // The observer retries pagination once connectivity constraints are met.
                        getWorkManager().getWorkInfoByIdLiveData(internetConnectivityWorkerRequest.id)
                            .observeForever(internetWorkerObserver)
                    } else requestPaginationCommunity()
                }
            }
        }
    }

    /**
     * Items are cleared after 300 ms so identical lists can be re-emitted through the StateFlow.
     */
    private fun sendNullAfterWithItems(items: List<Any>, flow: MutableStateFlow<List<Any>?>,) = viewModelScope.launch {
        flow.emit(items)
        customDelay(300L)
        flow.emit(null)
    }

    companion object

}
