package com.velvemex.nkenne.fragments.main.community

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.MinimalPost
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

// Adds and removes reactions on forum posts, then refreshes the community list and notifies it of the change.
class CommunityFragmentViewModel(
    app: Application,
    private val sharedWebService: SharedWebService,
    private val networkHelper: NetworkHelper,
) : BaseApplicationViewModel(app) {

    // Community
    private val _updateCommunityForumPostItems = MutableStateFlow<List<Long>?>(null)
    /**
     * Adapter position of the item to redraw after a rollback.
     */
    private val _notifyCommunityForumPostItem = MutableStateFlow<Int?>(null)
    private val postCollection = OtherPostCollection()

    fun addForumPostReaction(
        reaction: Int,
        postId: Long,
        position: Int,
    ) = viewModelScope.launch {
        // Local reactions change only after the server call succeeds. A failure rolls back the
        // item instead.
        sharedWebService.addUpdatePostReaction(reaction, postId)
            .also { result ->
                if (result !is Result.Success) {
                    getApplication<Application>().toast("Error adding post reaction")
                    // Waits one second before the rollback only when the device is offline.
                    if (!networkHelper.isInternetConnected()) customDelay(1000L)
                    notifyCommunityForumPostItem(
                        postId = postId,
                        position = position
                    )
                    return@launch
                }
            }
            .also {
                // With no user id, the server change stands but no local entry is updated.
                getUserId().await()?.let { myId ->

                    val updatedCommunityPostIds = arrayListOf<Long>()

                    // Several entries can share the same post, so every entry whose shared post
                    // matches is updated, and the entries' own ids are collected.
                    postCollection.items.forEach { otherPost ->
                        otherPost.sharedPost?.let { sharedPost ->
                            if (sharedPost.id == postId) {
                                // Assigns a new list rather than mutating the current one.
                                sharedPost.reactions = sharedPost.reactions.toMutableList().apply {
                                    add(
                                        MinimalPost.Reaction(
                                            reaction = reaction,
                                            appUserId = myId,
                                        )
                                    )
                                }.toList()
                                updatedCommunityPostIds.add(otherPost.postId)
                            }
                        }
                    }

                    //Update items for adapters
                    if (updatedCommunityPostIds.isNotEmpty()) {
                        // Emits a copy so later changes to the local list do not alter the emitted
                        // value.
                        _updateCommunityForumPostItems.emit(updatedCommunityPostIds.toList())
                        customDelay(100L)
                        // Resets to null after a short pause, because StateFlow drops a value
                        // equal to the current one, so the same id list sent again would otherwise
                        // not reach collectors.
                        _updateCommunityForumPostItems.emit(null)
                    }
                }
            }
    }

    fun removeForumPostReaction(
        postId: Long,
        position: Int,
        removedReaction: Int,
        previousReactionIdPosition: Int,
    ) = viewModelScope.launch {
        sharedWebService.deletePostReaction(postId)
            .also { result ->
                if (result !is Result.Success) {
                    getApplication<Application>().toast("Error removing post reaction")
                    if (!networkHelper.isInternetConnected()) customDelay(1000L)
                    notifyCommunityForumPostItem(
                        postId = postId,
                        removedReaction = removedReaction,
                        previousReactionIdPosition = previousReactionIdPosition,
                        position = position
                    )
                    return@launch
                }
            }
            .also {
                getUserId().await()?.let { myId ->

                    val updatedCommunityPostIds = arrayListOf<Long>()

                    postCollection.items.forEach { otherPost ->
                        otherPost.sharedPost?.let { sharedPost ->
                            if (sharedPost.id == postId) {
                                // Only the first reaction by this user is removed, even if more
                                // than one exists.
                                val myReaction = sharedPost.reactions.firstOrNull {
                                    it.appUserId == myId
                                }

                                //Remove the reaction
                                if (myReaction != null) {
                                    sharedPost.reactions = sharedPost.reactions.toMutableList().apply {
                                        remove(myReaction)
                                    }.toList()

                                    updatedCommunityPostIds.add(otherPost.postId)
                                }
                            }
                        }
                    }

                    //Update items for adapters
                    if (updatedCommunityPostIds.isNotEmpty()) {
                        _updateCommunityForumPostItems.emit(updatedCommunityPostIds.toList())
                        customDelay(100L)
                        _updateCommunityForumPostItems.emit(null)
                    }
                }
            }
    }

    // Rolls back the local reaction after a failed add and refreshes the item.
    private suspend fun notifyCommunityForumPostItem(
        postId: Long,
        position: Int,
    ) {
        val post = postCollection.get(postId)
        // The user id is awaited before the post check. If either is missing, nothing is rolled
        // back and no position is emitted.
        val userId = getUserId().await() ?: return
        if (post == null) return

        post.removeMyReaction(userId)

        _notifyCommunityForumPostItem.emit(position)
    }

    // Restores the local reaction after a failed removal and refreshes the item.
    private suspend fun notifyCommunityForumPostItem(
        postId: Long,
        removedReaction: Int,
        previousReactionIdPosition: Int,
        position: Int,
    ) {
        val post = postCollection.get(postId)
        val userId = getUserId().await() ?: return
        if (post == null) return

        // Reinserted at its earlier index so the reaction order matches what was shown before the
        // removal.
        post.addReaction(
            reaction = MinimalPost.Reaction(
                reaction = removedReaction,
                appUserId = userId,
            ), previousReactionIdPosition
        )

        _notifyCommunityForumPostItem.emit(position)
    }

}
