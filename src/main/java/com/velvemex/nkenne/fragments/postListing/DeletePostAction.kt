package com.velvemex.nkenne.fragments.postListing

internal class DeletePostAction(
    private val fragment: PostListingFragment,
    private val postId: Long
) : () -> Unit {
    override fun invoke() {
        // postId is the post whose delete failed and is retried.
        fragment.viewModel.deletePost(postId)
    }
}
