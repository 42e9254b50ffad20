package com.velvemex.nkenne.fragments.postListing

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.MinimalPost
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableStateFlow

class PostListingFragmentViewModel(application: Application) : BaseApplicationViewModel(application) {

    private val postCollection = OtherPostCollection {
        updatePostListing()
    }

    val sharedWebService =
        SharedWebService(getApplication<Application>().getSharedPreferences(SP, Context.MODE_PRIVATE))

    private val networkHelper = NetworkHelper(application)

    /**
     * -1 means no position needs refreshing.
     */
    private val _notifyCommunityForumPostItem: MutableStateFlow<Int> = MutableStateFlow(-1)

    private val _updateListingPostItems: MutableStateFlow<List<Long>?> =
        MutableStateFlow(null)

    fun addForumPostReaction(
        reaction: Int,
        postId: Long,
        position: Int
    ) = viewModelScope.launch {
        val result = sharedWebService.addUpdatePostReaction(
            reaction,
            postId,
        )

        if (result is Result.Success) {
            // Without a user the local listing is left unchanged, even though the server accepted
            // the reaction.
            val user =
                getUser().await() ?: return@launch
            val myId = user.id

            val ids = mutableListOf<Long>()
            // A post can be shared by several listing items, so every item whose shared post
            // matches is updated, and each item's own postId is collected.
            postCollection.items.forEach {
                val post = it.sharedPost ?: return@forEach
                if (post.id == postId) {
                    post.reactions += MinimalPost.Reaction(reaction, myId)
                    ids.add(it.postId)
                }
            }

            if (ids.isNotEmpty()) {
                // The reset to null lets a later identical id list reach collectors, because a
                // StateFlow drops a value equal to its current one.
                _updateListingPostItems.emit(ids)
                customDelay(100L)
                _updateListingPostItems.emit(null)
            }


        } else {
            getApplication<Application>()
                .toast("Error adding post reaction")
            // The rollback is delayed by a second only when the device is offline.
            if (!networkHelper.isInternetConnected()) {
                customDelay(1000L)
            }
            notifyCommunityAfterAdd(
                postId,
                position
            )
        }
    }


    // Rolls back the local reaction after the server rejected it.
    private suspend fun notifyCommunityAfterAdd(
        postId: Long,
        position: Int
    ) {
        val post = postCollection.get(postId)
        val user =
            getUser().await() ?: return
        val myId = user.id
        // Nothing is emitted when the post is not in the collection or the call yields null.
        post?.removeMyReaction(myId) ?: return
        _notifyCommunityForumPostItem.emit(position)
    }

    fun removeForumPostReaction(
        postId: Long,
        position: Int,
        removedReaction: Int,
        previousReactionIdPosition: Int,
    ) = viewModelScope.launch {
        val result = sharedWebService.deletePostReaction(postId)

        if (result is Result.Success) {
            val user =
                getUser().await() ?: return@launch
            val myId = user.id
            val tIds = mutableListOf<Long>()
            postCollection.items.forEach {
                val sharedPost = it.sharedPost ?: return@forEach
                if (sharedPost.id == postId) {
                    // Items whose shared post has no reaction from this user are skipped and not
                    // refreshed.
                    val reaction = sharedPost.reactions.find { r ->
                        r.appUserId == myId
                    } ?: return@forEach
                    sharedPost.reactions -= reaction
                    tIds.add(it.postId)

                }
            }

            if (tIds.isNotEmpty()) {
                _updateListingPostItems.emit(tIds)
                customDelay(100L)
                _updateListingPostItems.emit(null)
            }


        } else {
            getApplication<Application>()
                .toast("Error removing post reaction")
            if (!networkHelper.isInternetConnected()) {
                customDelay(1000L)
            }

            notifyCommunityAfterRemove(
                postId,
                removedReaction,
                previousReactionIdPosition,
                position
            )
        }
    }


    // Restores the removed reaction after the server rejected the removal.
    private suspend fun notifyCommunityAfterRemove(
        postId: Long,
        reactionId: Int,
        reactionPosition: Int,
        position: Int
    ) {

        val post = postCollection.get(postId)
        val user =
            getUser().await() ?: return
        val myId = user.id
        // The reaction goes back at its previous index, so its position in the list is kept.
        post?.addReaction(
            MinimalPost.Reaction(
                reactionId,
                myId
            ), reactionPosition
        ) ?: return
        _notifyCommunityForumPostItem.emit(position)
    }

}
