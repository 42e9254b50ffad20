/*
 * Pins or unpins a post through the web service while a progress dialog is shown. On success with
 * status true, each loaded post's pin flag is rewritten and the search items are refreshed.
 * Failures and a false status emit (postId, flag) and then null 100 ms later, so the error acts as
 * a one-shot event.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result

suspend fun SearchPostFragmentViewModel.pinUnpinPostAction(
    isPinUnpinPost: Boolean,
    postId: Long
)
{
    _showHideProgressDialog.emit(ProgressDialogContent(if (isPinUnpinPost) R.string.adding_pin_post else R.string.removing_pin_post))
    when (val response = sharedWebService.pinUnpinPost(postId, isPinUnpinPost)) {
        is Result.Error -> {
            _showHideProgressDialog.emit(null)
            _pinUnpinPostError.emit(Pair(postId, isPinUnpinPost))
            customDelay(100)
            _pinUnpinPostError.emit(null)
        }

        is Result.Success -> {
            val data = response.data
            if (data.status) {
                this.postCollection.items.forEach {
                    // Only the target stays pinned. Pinning post 7 marks 7 true and all others
                    // false, and unpinning leaves every post false.
                    it.post.updatePinPost(isPinUnpin = it.postId == postId && isPinUnpinPost)
                    it.sharedPost?.updatePinPost(isPinUnpin = it.sharedPost?.id == postId && isPinUnpinPost)
                }
                refreshSearchItems()
                _showHideProgressDialog.emit(null)
            } else {
                _showHideProgressDialog.emit(null)
                _pinUnpinPostError.emit(Pair(postId, isPinUnpinPost))
                customDelay(100)
                _pinUnpinPostError.emit(null)
            }
        }
    }
}
