package com.velvemex.nkenne.fragments.main.community

import android.app.Application
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.ListEndedInfoCard
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.ProgressInfoCard
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.getWorkManager
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.internetWorkerConstraints
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CommunityFragmentViewModel(
    application: Application,
    private val sharedWebService: SharedWebService,
    private val networkHelper: NetworkHelper,
    private val postCollection: OtherPostCollection
) : BaseApplicationViewModel(application) {

    /**
     * Holds the list footer, either ProgressInfoCard or ListEndedInfoCard.
     */
    private var atomicCommunityForumLastItem = AtomicReference<Any>()


    private val _hideForumCommunityRefreshLayout = MutableStateFlow<Unit?>(Unit)

    // Retries the paginated request once the connectivity worker has succeeded.
    private val internetWorkerObserverForPost = object : Observer<WorkInfo?> {
        override fun onChanged(value: WorkInfo?) {
            if (value != null && value.state == WorkInfo.State.SUCCEEDED) {
                requestPaginatedCommunityPosts()
            }
        }
    }

    private val _showHideCommunityForumPostShimmer = MutableStateFlow(false)
    private val _showHideCommunityForumNoInternetView = MutableStateFlow<NoInternetContent?>(null)



    fun requestCommunityPosts(isFromSwipe: Boolean) = viewModelScope.launch {

        _showHideCommunityForumNoInternetView.emit(null)
        // A swipe already shows the refresh indicator, so the shimmer is only for a plain load.
        if (!isFromSwipe)
            _showHideCommunityForumPostShimmer.emit(true)

        // The first page always starts at offset 0.
        val result = sharedWebService.getAllPosts(0, 20)

        when (result) {
            is Result.Success -> {
                // Clearing only after a successful refresh keeps the old posts visible when a
                // swipe fails.
                if (isFromSwipe)
                    postCollection.clear(location = InsertForm.Community)

                val newPosts = result.data.data
                postCollection.insert(newPosts, location = InsertForm.Community)
                val posts = result.data.data.toList()

                updateInternalCollectionUsersFromPosts(posts)

                // A full page of 20 means more posts may exist, so the footer shows a progress
                // card; fewer, such as 13, means the list has ended.
                if (result.data.data.size == 20) atomicCommunityForumLastItem.set(
                    ProgressInfoCard) else atomicCommunityForumLastItem.set(ListEndedInfoCard)

                handleOnViewCreated()
                _showHideCommunityForumNoInternetView.emit(null)

                if (!isFromSwipe) {
                    _showHideCommunityForumPostShimmer.emit(false)
                    return@launch
                } else {
                    _hideForumCommunityRefreshLayout.emit(Unit)
                    customDelay(400)
                    // StateFlow drops an equal value, so resetting to null after 400 ms lets the
                    // next Unit reach collectors and hide the refresh layout again.
                    _hideForumCommunityRefreshLayout.emit(null)
                }

            }

            else -> {
                if (isFromSwipe) {
                    _hideForumCommunityRefreshLayout.emit(Unit)
                    customDelay(400)
                    _hideForumCommunityRefreshLayout.emit(null)
                } else {

                    _showHideCommunityForumPostShimmer.emit(false)
                    _showHideCommunityForumNoInternetView.emit(NoInternetContent.internetDefault())
                }

            }
        }




    }


    fun requestPaginatedCommunityPosts() {
        viewModelScope.launch {

            val postCollectionSize = postCollection.get(location = InsertForm.Community).size

            // The offset is the number of community posts already held, so with 40 loaded this
            // asks for posts 40 to 59.
            val result = sharedWebService.getAllPosts(postCollectionSize, 20)

            when (result) {

                is Result.Success -> {
                    val newPosts = result.data.data
                    postCollection.insert(newPosts, location = InsertForm.Community)

                    val posts = result.data.data.toList()

                    updateInternalCollectionUsersFromPosts(posts)

                    if (result.data.data.size == 20) atomicCommunityForumLastItem.set(
                        ProgressInfoCard) else atomicCommunityForumLastItem.set(ListEndedInfoCard)

                    _showHideCommunityForumPostShimmer.emit(false)
                    handleOnViewCreated()
                }
                else -> {
                    val isInternetConnected = networkHelper.isInternetConnected()
                    if (isInternetConnected){
                        // With a connection present, the failed page is requested again straight
                        // away at the same offset, since the collection was not changed.
                        requestPaginatedCommunityPosts()
                        return@launch
                    }

                    // Without a connection, wait for a worker that only runs once the internet is back.
                    val request =
                        OneTimeWorkRequestBuilder<NetworkConnectivityWorker>().setConstraints(
                            internetWorkerConstraints).build()
                    val workManger = getWorkManager(getApplication())
                    workManger.enqueue(request)

                    val uuid = request.id
                    // Each offline failure enqueues a new worker and registers this observer on
                    // it, which requests the next page once that worker succeeds.
                    getWorkManager().getWorkInfoByIdLiveData(uuid).observeForever(internetWorkerObserverForPost)

                    return@launch

                }
            }


        }
    }

    companion object

}
