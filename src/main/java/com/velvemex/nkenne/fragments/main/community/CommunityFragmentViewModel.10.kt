package com.velvemex.nkenne.fragments.main.community

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SinglePostResponse
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CommunityFragmentViewModel(
    private val postCollection: OtherPostCollection,
    private val sharedWebService: SharedWebService
    ) : BaseApplicationViewModel() {
    private var _mCurrentCommunityShowingIndex = 0
    /**
     * -1 means no item to notify.
     */
    private val _notifyCommunityForumPostItem: MutableStateFlow<Int> = MutableStateFlow(-1)
    private val _myPoolOptionError: MutableStateFlow<Triple<Long /*PostId*/, Long /*poolOptionId*/, InsertForm>?> = MutableStateFlow(null)
    fun addMyPoolOption(postId: Long, poolOptionId: Long, insertForm: InsertForm): Job = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                R.string.adding_vote
            )
        )

        when(val myPoolOptionResponse = sharedWebService.addMyPoolOption(poolOptionId, postId)) {
            is Result.Success -> {
                // A null payload or post counts as a failure.
                val result = myPoolOptionResponse.data as SinglePostResponse?

                if (result?.post == null) {
                    _showHideProgressDialog.emit(null)
                    // Emitting null after the short delay resets the StateFlow. Otherwise a retry
                    // failing with the same triple would be an equal value, and StateFlow would
                    // not emit it again.
                    _myPoolOptionError.emit(Triple(postId, poolOptionId, insertForm))
                    customDelay(100L)
                    _myPoolOptionError.emit(null)
                } else {
                    postCollection.insert(result.post, insertForm)
                    // The index looked up below is a position in this descending-postId order.
                    postCollection.items.sortByDescending { it.postId }
                    for (post in postCollection.items) {
                        // Any post that embeds the voted post as sharedPost gets the returned
                        // post, so it shows the new vote too.
                        if (post.sharedPost != null && post.sharedPost!!.id == postId) {
                            post.sharedPost = result.post.post
                        }
                    }
                    val currentIndex = postCollection.items.indexOfFirst { it.postId == postId }
                    // The index is -1 when the post is not in the collection, and then no item is
                    // notified.
                    if (currentIndex != -1) {
                        _notifyCommunityForumPostItem.emit(currentIndex)
                    }
                    handleOnViewCreated()
                    _showHideProgressDialog.emit(null)
                }
            }
            else -> {
                _showHideProgressDialog.emit(null)
                _myPoolOptionError.emit(Triple(postId, poolOptionId, insertForm))
                customDelay(100L)
                _myPoolOptionError.emit(null)
            }
        }
    }
        private suspend fun updateInternalCollectionUsersFromPosts(posts: List<Post>): Deferred<Unit> =
            viewModelScope.async {
                posts.updateInternalCollectionUsersFromPosts(sharedWebService)
            }

    fun updateCommunityFragmentIndex(index: Int) {
        _mCurrentCommunityShowingIndex = index
    }

    companion object
}
