/*
 * There are two pin paths. PinUnpinPostAction replays a captured post id and pin flag through the
 * view model, while pinUnpinPostAction does the work. It shows a progress dialog and calls the web
 * service. On success it updates pin state on cached posts and refreshes the list; on failure it
 * emits a short-lived error.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result

internal class PinUnpinPostAction(
    private val fragment: PostListingFragment,
    private val pair: Pair<Long, Boolean>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.pinUnpinPost(pair.first, pair.second)
    }
}

suspend fun PostListingFragmentViewModel.pinUnpinPostAction(isPinUnpin : Boolean, postId : Long){
   _showHideProgressDialog.emit(ProgressDialogContent(if(isPinUnpin) R.string.adding_pin_post else R.string.removing_pin_post))
            val pinUnpinPostResponse = sharedWebService.pinUnpinPost(postId, isPinUnpin)
            if(pinUnpinPostResponse is Result.Success && pinUnpinPostResponse.data.status){

                postCollection.items.forEach {

                    // The post with the matching id is set to pinned only when pinning; every
                    // other post is set to unpinned. Shared posts follow the same rule by their
                    // own id.
                    it.post.updatePinPost(it.postId == postId && isPinUnpin)
                    it.sharedPost?.updatePinPost(it.sharedPost?.id == postId && isPinUnpin)
                }
                handleOnViewCreated()
                _showHideProgressDialog.emit(null)
            }
            else {

                _showHideProgressDialog.emit(null)
                // The failure path also covers a Success response whose status is false.
                _pinUnpinPostError.emit(Pair(postId, isPinUnpin))
                customDelay(100)
                _pinUnpinPostError.emit(null)
            }

}
