/*
 * The confirm callback of the delete dialog, which deletes the captured post through the view
 * model.
 */
package com.velvemex.nkenne.fragments.postListing

internal class DeletePostConfirmedAction(private val fragment: PostListingFragment, private val postId: Long) :
    () -> Unit {
    override fun invoke() {
        fragment.viewModel.deletePost(postId)
    }
}
