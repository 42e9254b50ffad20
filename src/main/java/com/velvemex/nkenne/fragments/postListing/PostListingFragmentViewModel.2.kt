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

class PostListingFragmentViewModel(
    internal val userId: Long,
    internal val postCollection: OtherPostCollection,
    internal val sharedWebService: SharedWebService
) : BaseApplicationViewModel() {

    private companion object

    private val _hidePullToRefresh = MutableStateFlow<Unit?>(null)
    /**
     * Holds either ProgressInfoCard or ListEndedInfoCard.
     */
    private val lastItemHolder = AtomicReference<Any?>()
    internal val postIds: MutableList<Long> = ArrayList()

    /**
     * Loads the first page of the user's posts. A swipe refresh replaces the known post ids
     * and is answered with the pull-to-refresh signal instead of the progress bar.
     */
    fun requestUserPost(isFromSwipe: Boolean) = viewModelScope.launch {
        // The no-internet view is hidden and given a moment before the progress bar appears.
        if (_showHideNoInternetView.value != null) {
            _showHideNoInternetView.emit(null)
            customDelay(100L)
        }
        if (!isFromSwipe) _showHideProgressBar.emit(true)

        val response = sharedWebService.userPosts(0, 20, userId)
        if (response is Result.Success) {

            // The ids are cleared only after a successful response, so a failed swipe keeps the
            // old ids and the paging offset.
            if (isFromSwipe)
                postIds.clear()

            val responseData = response.data.data
            if (responseData.isNotEmpty()) {
                postCollection.insert(responseData, from = InsertForm.Other)

                postIds.addAll(responseData.map { it.postId })

                updateInternalCollectionUsersFromPosts(responseData.toList())

                // A full page means more posts may follow
                lastItemHolder.set(
                    if (responseData.size >= 20)
                        ProgressInfoCard
                    else
                        ListEndedInfoCard
                )
                _showHideProgressBar.emit(false)
                if (!isFromSwipe) {
                    handleOnViewCreated()
                } else {
                    // Emitting null after Unit resets the flow. A StateFlow drops a value equal to
                    // its current one, so without the reset a later Unit would not reach
                    // collectors.
                    _hidePullToRefresh.emit(Unit)
                    customDelay(100)
                    _hidePullToRefresh.emit(null)
                    handleOnViewCreated()
                }
            } else {
                _showHideProgressBar.emit(false)
                if (!isFromSwipe)
                    showEmptyPostContent()
                else {
                    _hidePullToRefresh.emit(Unit)
                    customDelay(100)
                    _hidePullToRefresh.emit(null)
                    showEmptyPostContent()
                }
            }
        } else {
            _showHideProgressBar.emit(false)
            if (!isFromSwipe)
                _showHideNoInternetView.emit(NoInternetContent.internetDefault())
            else {
                _hidePullToRefresh.emit(Unit)
                customDelay(100)
                _hidePullToRefresh.emit(null)
            }
        }
    }

    /** Loads the next page of the user's posts, starting after the posts already known. */
    fun requestPaginatedUserPost() = viewModelScope.launch {
        // The offset is the count of post ids already held, so after pages of 20 and 15 the next
        // request starts at 35. A swipe refresh clears the ids, which restarts paging from zero.
        val totalSize = postIds.size
        val response =
            sharedWebService.userPosts(totalSize, 20, userId)

        if (response is Result.Success) {
            val responseData = response.data.data
            // An empty page marks the end of the list. A failed request leaves the footer card
            // unchanged.
            if (responseData.isEmpty()) {
                lastItemHolder.set(ListEndedInfoCard)
            } else {
                postCollection.insert(responseData, from = InsertForm.Other)

                postIds.addAll(responseData.map { it.postId })

                updateInternalCollectionUsersFromPosts(responseData.toList())

                lastItemHolder.set(
                    if (responseData.size >= 20)
                        ProgressInfoCard
                    else
                        ListEndedInfoCard
                )
                handleOnViewCreated()
            }
        }
    }
}
