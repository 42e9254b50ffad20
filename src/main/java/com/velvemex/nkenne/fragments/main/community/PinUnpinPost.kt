/*
 * Pins or unpins a post on the server behind a progress dialog, then updates local pin flags and
 * reloads; on failure it hides the dialog and emits the post id with the requested state instead.
 */
package com.velvemex.nkenne.fragments.main.community

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result

internal suspend fun CommunityFragmentViewModel.pinUnpinPostTask(isPinUnpin: Boolean, postId: Long) {
    _showHideProgressDialog.emit(
        ProgressDialogContent(
            if (isPinUnpin) R.string.adding_pin_post else R.string.removing_pin_post
        )
    )

    sharedWebService.pinUnpinPost(postId, isPinUnpin)
        .let { postSharedFormResponse ->
            if (postSharedFormResponse is Result.Success && postSharedFormResponse.data.status) {
                // Every loaded post is reset, so only the matching post or shared post stays
                // pinned, and unpinning leaves none pinned.
                postCollection.items.forEach { postItem ->
                    postItem.post.updatePinPost(postItem.postId == postId && isPinUnpin)
                    postItem.sharedPost?.updatePinPost(postItem.sharedPost?.id == postId && isPinUnpin)
                }
            } else {
                _showHideProgressDialog.emit(null)
                _pinUnpinPostError.emit(postId to isPinUnpin)
                // The error pair is cleared after a short pause, so it stays set only briefly.
                customDelay(100)
                _pinUnpinPostError.emit(null)
                return
            }
        }

    handleOnViewCreated()
    _showHideProgressDialog.emit(null)
    // The scroll signal is likewise set and then cleared.
    customDelay(500)
    _scrollToTopCommunityPosts.emit(Unit)
    customDelay(100)
    _scrollToTopCommunityPosts.emit(null)
}
