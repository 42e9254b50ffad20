/*
 * Backs an image preview of a forum post. It reads the post from the local post collection, or
 * that entry's shared post when a share id is given, and publishes it through short-lived flow
 * events. It sends reaction add, update and remove requests to the web service. On success it
 * copies the change into the other cached entries that show the same post. On failure it shows a
 * toast, waits a second when offline, undoes the local reaction change and emits the post again.
 * The currentPost field is set by updatePostItem and read by images and getMyReaction.
 */
package com.velvemex.nkenne.fragments.main.community.forum.imagePreview

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.MinimalPost
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class PostImagesPreviewFragmentViewModel(
    val postId: Long,
    private val sharePostId: Long?,
    application: Application,
    private val networkHelper: NetworkHelper,
    private val userCollection: UserCollection,
    private val postCollection: OtherPostCollection,
    private val sharedWebService: SharedWebService,
    private val sharedPrefHelper: SharedPreferenceHelper
) : BaseApplicationViewModel(application) {

    /**
     * Holds the post only briefly: updatePostItem emits it and resets it to null 100 ms later, so
     * collectors treat each non-null value as a single refresh event.
     */
    private val _post = MutableStateFlow<MinimalPost?>(null)
    private val _userProfile = MutableStateFlow<String?>(null)

    /**
     * Stays null until the launch in init finishes loading, so images and getMyReaction return
     * null before then.
     */
    var currentPost: MinimalPost? = null

    init {
        viewModelScope.launch {
            updatePostItem()
        }
    }

    val post: Flow<MinimalPost?>
        get() = _post

    val userProfile: Flow<String?>
        get() = _userProfile

    /**
     * Awaits the lookup, caches the result in currentPost and then sends the emit-then-null pulse
     * on _post. Callers also get the post back.
     */
    suspend fun updatePostItem(): MinimalPost? {
        val post = getMinimalPost().await()
        currentPost = post
        _post.emit(post)
        customDelay(100)
        _post.emit(null)
        return post
    }

    fun getUserId(): Deferred<Long?> {
        return viewModelScope.async {
            sharedPrefHelper.user()?.id
        }
    }

    /**
     * The collection is always keyed by postId. sharePostId only decides which object is picked:
     * null gives the entry's own post, anything else gives its shared post, and a missing entry
     * gives null.
     */
    private suspend fun getMinimalPost(): Deferred<MinimalPost?> {
        return viewModelScope.async {
            val post = postCollection[postId]
            when {
                post == null -> null
                sharePostId == null -> post.post
                else -> post.sharedPost
            }
        }
    }

    /**
     * Reads currentPost rather than the collection, so it reflects the post as of the last
     * updatePostItem call.
     */
    fun getMyReaction(): Deferred<MinimalPost.Reaction?> {
        return viewModelScope.async {
            val myId = getUserId().await()
            val post = currentPost
            post?.reactions?.find { reaction -> reaction.appUserId == myId }
        }
    }

    fun updateForumPostReaction(reaction: Int, previousReaction: Int): Job {
        return viewModelScope.launch {
            // Requests target the shared post when there is one. For example, postId 3 with
            // sharePostId 9 sends reaction 9's request for post 9, and entry 3 is only used
            // locally.
            val id = sharePostId ?: postId
            val result = sharedWebService.addUpdatePostReaction(reaction, id)

            if (result !is Result.Success) {
                getApplication<Application>().toast("Error updating post reaction")
                // The one-second pause is added only when there is no connection, before the local
                // state is rolled back.
                if (!networkHelper.isInternetConnected()) {
                    customDelay(1000)
                }
                // Puts the user's reaction back to previousReaction and emits the post again.
                notifyCommunityForumPostItem(previousReaction)
                return@launch
            }

            val userId = getUserId().await()
            // The entry's own post is updated in place only when this preview is not a share.
            // Shared copies with the same id are updated in every entry by the loop below.
            if (sharePostId == null) {
                val post = postCollection[id]
                val postReaction = post?.post?.reactions?.find { post -> post.appUserId == userId }
                postReaction?.updateReaction(reaction)
            }

            for (post in postCollection.items) {
                val sharedPost = post.sharedPost ?: continue
                if (sharedPost.id != id) continue
                sharedPost.reactions.find { reaction -> reaction.appUserId == userId }
                    ?.updateReaction(reaction)
            }
        }
    }

    fun addForumPostReaction(reaction: Int): Job {
        return viewModelScope.launch {
            val id = sharePostId ?: postId
            val result = sharedWebService.addUpdatePostReaction(reaction, id)
            if (result !is Result.Success) {
                getApplication<Application>().toast("Error adding post reaction")
                if (!networkHelper.isInternetConnected()) {
                    customDelay(1000)
                }
                notifyCommunityForumPostItem()
                return@launch
            }

            // Without a stored user id, no cached entry can be matched, so only the server-side
            // change remains.
            val userId = getUserId().await() ?: return@launch // just exit as we have added the reaction


            for (post in postCollection.items) {
                // Skips the entry this preview shows (the fragment already added the reaction
                // there). Every other entry whose own post or shared post has this id gets it.
                if (post.postId == postId) continue

                // An entry whose own post is the target gets a new reaction appended. Otherwise,
                // an entry that embeds the target as its shared post gets it appended there.
                if (post.postId == id) {
                    post.post.reactions += MinimalPost.Reaction(
                        reaction,
                        appUserId = userId
                    )
                } else if (post.sharedPost?.id == id) {
                    post.sharedPost!!.reactions += MinimalPost.Reaction(
                        reaction,
                        appUserId = userId
                    )
                }
            }
        }
    }

    /**
     * previousReactionIdPosition is the index in the reaction list where the removed reaction is
     * put back if the request fails.
     */
    fun removeForumPostReaction(
        removedReaction: Int,
        previousReactionIdPosition: Int
    ): Job {
        return viewModelScope.launch {
            val id = sharePostId ?: postId
            val result = sharedWebService.deletePostReaction(id)
            if (result !is Result.Success) {
                getApplication<Application>().toast("Error removing post reaction")
                if (!networkHelper.isInternetConnected()) {
                    customDelay(1000)
                }
                notifyCommunityForumPostItem(removedReaction, previousReactionIdPosition)
                return@launch
            }

            val userId = getUserId().await() ?: return@launch // just exit as we have removed the reaction

            // For a non-shared post, drops the user's first matching reaction from the entry's own
            // list. The loop below does the same for every shared copy.
            if (sharePostId == null) {
                val post = postCollection[id]
                if (post != null) {
                    val postReaction = post.post.reactions
                    val myReaction = postReaction.find { it.appUserId == userId }
                    if (myReaction != null) {
                        post.post.reactions = postReaction - myReaction
                    }
                }
            }

            for (post in postCollection.items) {
                val sharedPost = post.sharedPost ?: continue
                if (sharedPost.id != id) continue
                val reactions = sharedPost.reactions
                val myReaction = reactions.find { it.appUserId == userId }
                if (myReaction != null) {
                    sharedPost.reactions = reactions - myReaction
                }
            }
        }

    }

    /**
     * Keeps only file paths that are non-null and pass isNotEmptyAndBlank. It is null while
     * currentPost is null.
     */
    val images: List<String>? get() = currentPost?.postFiles?.mapNotNull { it.path }?.filter { it.isNotEmptyAndBlank() }

    fun requestUserProfile(userId: Long): Job {
        return viewModelScope.launch {
            // The progress dialog is hidden on both the failure and the success path.
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.requesting_user_profile))
            val result = sharedWebService.getUser(userId)
            val data = (result as? Result.Success)?.data?.user
            if (data == null) {
                _showHideProgressDialog.emit(null)
                return@launch
            }
            // The user is inserted before the id is emitted, so a collector reacting to
            // userProfile can find the user in the collection. The id is then reset to null after
            // 100 ms, like _post.
            userCollection.insert(data, InsertForm.Other)
            _showHideProgressDialog.emit(null)
            _userProfile.emit(userId.toString())
            customDelay(100)
            _userProfile.emit(null)
        }
    }

    /* restore the local reaction state after a failed request and refresh the post */
    private suspend fun notifyCommunityForumPostItem(previousReaction: Int) {
        // Each rollback returns silently if the entry, the shared post or the user id is missing,
        // and then refreshes the preview through updatePostItem.
        val minimalPost = postCollection[postId] ?: return
        val post = if (sharePostId == null) minimalPost.post else minimalPost.sharedPost ?: return
        val userId = getUserId().await() ?: return
        post.reactions.find { it.appUserId == userId }?.updateReaction(previousReaction)
        updatePostItem()
    }

    private suspend fun notifyCommunityForumPostItem() {
        val minimalPost = postCollection[postId] ?: return
        val post = if (sharePostId == null) minimalPost.post else minimalPost.sharedPost ?: return
        val userId = getUserId().await() ?: return
        // Undoes a failed add by dropping the user's first reaction from the displayed post, which
        // is the one the fragment had already added.
        val index = post.reactions.indexOfFirst { it.appUserId == userId }
        if (index == -1) return
        val reaction = post.reactions[index]
        post.reactions = post.reactions - reaction
        updatePostItem()
    }

    private suspend fun notifyCommunityForumPostItem(
        removedReaction: Int,
        previousReactionIdPosition: Int
    ) {
        val minimalPost = postCollection[postId] ?: return
        val post = if (sharePostId == null) minimalPost.post else minimalPost.sharedPost ?: return
        val userId = getUserId().await() ?: return
        val reactions = post.reactions.toMutableList()
        // Reinserts at the saved index. For example, list [a, b] with position 1 becomes [a,
        // restored, b]. An index larger than the list size makes add throw.
        reactions.add(previousReactionIdPosition, MinimalPost.Reaction(removedReaction, userId))
        post.reactions = reactions.toList()
        updatePostItem()
    }
}
