package com.velvemex.nkenne.fragments.main.community

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SnackbarMessage
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.extension.toastLong
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class CommunityFragmentViewModel(
    application: Application,
) : BaseApplicationViewModel(application) {
    private val sharedWebService: SharedWebService
    private val networkHelper: NetworkHelper
    private val postCollection: OtherPostCollection
    private val _notifyCommunityForumPostItem: MutableStateFlow<Int?>
    private val _reportCommunityForumPostError: MutableStateFlow<Triple<Long, String, String>?>
    private val _updateCommunityForumPostItems: MutableStateFlow<List<Long>?>

    val userId: Deferred<Long?>

    private suspend fun saveUnSaveCommunityPostInternal(
        isSaved: Boolean,
        context: Context,
        postId: Long,
        position: Int,
        showDialogIndicator: Boolean = false
    ) {
        if (showDialogIndicator) {
            _showHideProgressDialog.emit(ProgressDialogContent(R.string.saving_post))
        }

        val result = sharedWebService.addUpdateUserSavedPost(isSaved, postId)
        // The dialog is hidden before the result is handled, so it closes on success and on
        // failure.
        if (showDialogIndicator) {
            _showHideProgressDialog.emit(null)
        }

        result.unwrap(
            onSuccess = {
                context.toastLong(context.getString(R.string.post_saved))
            },
            onError = {
                context.toastLong("Error saving post")
                if (!networkHelper.isInternetConnected()) {
                    // The one-second wait before reverting happens only when there is no
                    // connection.
                    customDelay(1_000)
                }
                val item = postCollection[postId]
                val localUserId = userId.await()
                if (localUserId != null && item != null) {
                    // On failure the local item takes the opposite of the requested state, then
                    // its list position is re-emitted so it redraws.
                    item.updateSavedLocally(!isSaved, localUserId)

                    _notifyCommunityForumPostItem.emit(position)
                }
            }
        )
    }

    fun addPostReport(
        postId: Long,
        reason: String,
        additionalDetails: String
    ) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.reporting_about_post))
        val result = sharedWebService.addPostReport(
            postId = postId,
            reportType = reason,
            reportNote = additionalDetails
        )
        _showHideProgressDialog.emit(null)

        if (result is Result.Success) {
            showSnackbar(
                SnackbarMessage(
                    titleResId = R.string.your_report_successfully_submitted,
                    drawableId = R.drawable.check_circle_tick_vector_icon
                )
            )
        } else {
            _reportCommunityForumPostError.emit(Triple(postId, reason, additionalDetails))

            customDelay(200)
            // Resetting to null lets an identical report failure be emitted again later, since a
            // StateFlow skips values equal to its current one.
            _reportCommunityForumPostError.emit(null)
        }
    }

    fun saveUnSaveCommunityPost(postId: Long, isPostSaved: Boolean, position: Int) =
        viewModelScope.launch {
            // The progress dialog stays off here because the default is false.
            saveUnSaveCommunityPostInternal(isPostSaved, getApplication<Application>(), postId, position)
        }

    fun updateForumPostReaction(
        reaction: Int,
        postId: Long,
        position: Int,
        previousReaction: Int,
    ) = viewModelScope.launch {
        val result = sharedWebService.addUpdatePostReaction(reaction, postId)
        if (result is Result.Success) {
            val localUserId = userId.await()
            val postsIdsToUpdateReactions: MutableList<Long> = ArrayList()

            postCollection.items
                .forEach {
                    val sharedPost = it.sharedPost
                    // Only posts that share this post are touched; the id collected is the outer
                    // post's own id.
                    if (sharedPost != null && sharedPost.id == postId) {
                        val reactionsList = sharedPost.reactions

                        val reactions = reactionsList
                            .find { r -> r.appUserId == localUserId }

                        // A post is updated only if the current user already has a reaction entry
                        // on the shared post.
                        if (reactions != null) {
                            reactions.updateReaction(reaction)
                            postsIdsToUpdateReactions.add(it.postId)
                        }
                    }
                }
            // When no entry matched, nothing is emitted.
            if (postsIdsToUpdateReactions.isEmpty()) return@launch

            _updateCommunityForumPostItems.emit(postsIdsToUpdateReactions)

            customDelay(100)
            // Resetting to null lets the same id list be emitted again on a later reaction, since
            // a StateFlow skips values equal to its current one.
            _updateCommunityForumPostItems.emit(null)
        } else {
            getApplication<Application>().toast("Error updating post reaction")
            if (!networkHelper.isInternetConnected()) {
                customDelay(1_000)
            }

            // Restore the previous reaction locally and refresh the item
            val item = postCollection[postId]
            val localUserId = userId.await()
            // Without a user id or a cached item the revert is skipped and nothing is emitted.
            if (localUserId != null && item != null) {
                item.updateReaction(previousReaction, localUserId)

                _notifyCommunityForumPostItem.emit(position)
            }
        }
    }

}
