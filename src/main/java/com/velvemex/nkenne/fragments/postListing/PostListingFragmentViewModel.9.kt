package com.velvemex.nkenne.fragments.postListing

import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.BaseApplicationViewModel
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PostListingFragmentViewModel(
    private val sharedWebService: SharedWebService
): BaseApplicationViewModel() {

    val postCollection: OtherPostCollection = OtherPostCollection()

    private val _posts: MutableStateFlow<List<Any>?> = MutableStateFlow(emptyList())
    private val _deletePostError: MutableStateFlow<Long?> = MutableStateFlow(null)
    val _notifyCommunityForumPostItem: MutableStateFlow<Int?> = MutableStateFlow(null)
    private val lastItemHolder: AtomicReference<Any> = AtomicReference()
    val postIds: MutableList<Long> = mutableListOf()

    fun deletePost(postId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.deleting_post))
        val currentAudioPlayingPostTriple = getCurrentAudioPlayingPostTriple()
        // Audio from this post is stopped before the delete request is sent.
        if(currentAudioPlayingPostTriple != null && currentAudioPlayingPostTriple!!.first != null && currentAudioPlayingPostTriple!!.first?.post?.id == postId){
            stopAudioIfPlaying()
        }
        when(val result = sharedWebService.deletePost(postId)) {
            is Result.Success -> {
                if(result.data.status) {
                    var post = postCollection.get(postId)
                    val sharedPost = post?.sharedPost
                    // If the deleted post was a share, the original's share count drops by one,
                    // and never below zero.
                    if (sharedPost != null) {
                        post = postCollection.get(sharedPost.id)
                        val sharedPostCount = post?.post?.sharePostCount//upadate the shared post
                        if(sharedPostCount != null){
                            if(sharedPostCount != 0L) {
                                post?.post?.sharePostCount = sharedPostCount -  1
                            }
                        }
                        // Other items that embed the same original hold their own copy of its
                        // share count, so each copy is lowered too.
                        postCollection.items.forEach {
                            if(it.sharedPost?.id == post?.postId){
                                val totalSharePost = it.sharedPost?.sharePostCount
                                if(totalSharePost != null){
                                    if(totalSharePost != 0L) {
                                        it.sharedPost?.sharePostCount = totalSharePost -  1
                                    }
                                }
                            }
                        }
                    }
                    postCollection.remove { it.postId == postId }//remove the post from the list
                    postIds.remove(postId)//remove from post ids
                    // Items that embedded the deleted post drop the reference.
                    postCollection.items.forEach {
                        if(it.sharedPost?.id == postId){
                            it.sharedPost = null
                        }
                    }
                    // Only posts still in postIds are kept, ordered newest id first.
                    val mutablePost = postCollection.get { postIds.contains(it.postId) }.sortedByDescending { it.postId }
                    _showHideProgressDialog.emit(null)//remove dialog
                    if (mutablePost.isNotEmpty()) {
                        // The list is emitted and then reset to null after 200 ms, so observers
                        // treat it as a one-time update and an equal list can be sent again later.
                        _posts.emit(mutablePost + (lastItemHolder.get()))
                        customDelay(200)
                        _posts.emit(null)
                    } else {
                        showEmptyPostContent()
                        _posts.emit(emptyList())
                        customDelay(100)
                        _posts.emit(null)
                    }
                }else{
                    _showHideProgressDialog.emit(null)
                    // The failed post id is sent and then cleared after 100 ms; without the null
                    // reset, a second failure on the same post would not reach collectors.
                    _deletePostError.emit(postId)
                    customDelay(100)
                    _deletePostError.emit(null)
                }
            }
            else -> {
                _showHideProgressDialog.emit(null)
                _deletePostError.emit(postId)
                customDelay(100)
                _deletePostError.emit(null)
            }
        }
    }

    suspend fun makeTheNotifyForumPositionDefault() {
        customDelay(100)
        _notifyCommunityForumPostItem.emit(null)
    }

}
