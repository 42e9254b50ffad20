package com.velvemex.nkenne.fragments.postListing

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.ListEndedInfoCard
import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.ProgressInfoCard
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// View model for the post listing fragment. Requests saved posts, both the first page
// (with or without a swipe refresh) and the paginated pages, and hands the results to the
// collection and the list state.
class PostListingFragmentViewModel(
    val sharedWebService: SharedWebService,
    val postCollection: OtherPostCollection,
) : BaseApplicationViewModel() {

    private val _hidePullToRefresh = MutableStateFlow<Unit?>(null)

    private val lastItemHolder = AtomicReference<Any>(ProgressInfoCard)

    val postIds: MutableList<Long> = mutableListOf()

    fun requestSavePosts(
        isFromSwipe: Boolean,
    ) = viewModelScope.launch {

        // A no-internet view left over from an earlier try is cleared before the new request.
        if (_showHideNoInternetView.value != null) {
            _showHideNoInternetView.emit(null)
            customDelay(100)
        }

        if (!isFromSwipe) {
            _showHideProgressBar.emit(true)
        }

        sharedWebService.savedPosts(0, 20).apply {
            when (this) {
                is Result.Success -> {
                    if (isFromSwipe) {
                        // A swipe reloads from offset 0, so the old ids are dropped to keep the
                        // paginated offset equal to the fresh count. This happens only on success,
                        // so a failed refresh keeps the old ids.
                        postIds.clear()
                    }
                    val data = data.data
                    if (data.isEmpty()) {
                        _showHideProgressBar.emit(false)
                        if (isFromSwipe) {
                            _hidePullToRefresh.emit(Unit)
                            customDelay(100)
                            _hidePullToRefresh.emit(null)
                        }
                        showEmptyPostContent()
                        return@launch
                    }

                    postCollection.insert(
                        posts = data,
                        insert = InsertForm.Other,
                    )
                    postIds.addAll(data.map { it.postId })
                    updateInternalCollectionUsersFromPosts(data.toList())
                    // A full page of 20 means more posts may follow. A shorter page, say 13, marks
                    // the end of the list.
                    lastItemHolder.set(
                        if (data.size == 20) ProgressInfoCard
                        else ListEndedInfoCard
                    )
                    _showHideProgressBar.emit(false)
                    if (!isFromSwipe) {
                        handleOnViewCreated()
                        return@launch
                    }
                    _hidePullToRefresh.emit(Unit)
                    // The flag goes to Unit and then back to null, because a StateFlow drops a
                    // value equal to its current one. The reset lets the next refresh emit Unit
                    // again.
                    customDelay(100)
                    _hidePullToRefresh.emit(null)
                    handleOnViewCreated()
                }

                else -> {
                    _showHideProgressBar.emit(false)
                    if (!isFromSwipe) {
                        _showHideNoInternetView.emit(NoInternetContent.internetDefault())
                        return@launch
                    }
                    _hidePullToRefresh.emit(Unit)
                    customDelay(100)
                    _hidePullToRefresh.emit(null)
                }
            }
        }
    }

    fun requestPaginatedSavePosts() = viewModelScope.launch {
        val listSize = postIds.size
        // The offset is the number of post ids already held, so after one full first page the next
        // request asks for offset 20, count 20.
        sharedWebService.savedPosts(listSize, 20).apply {
           when(this) {
               is Result.Success ->{
                   val data = data.data
                   // An empty page inserts nothing and ends pagination.
                   if (data.isEmpty()) {
                       lastItemHolder.set(ListEndedInfoCard)
                       return@launch
                   }
                   postCollection.insert(
                       posts = data,
                       insert = InsertForm.Other,
                   )
                   postIds.addAll(data.map { it.postId })
                   updateInternalCollectionUsersFromPosts(data.toList())
                   lastItemHolder.set(
                       if (data.size == 20) ProgressInfoCard
                       else ListEndedInfoCard
                   )
                   handleOnViewCreated()
               }
               else -> Unit
           }
        }
    }

    private companion object

}
