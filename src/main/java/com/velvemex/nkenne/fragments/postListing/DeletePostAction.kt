package com.velvemex.nkenne.fragments.postListing

internal class DeletePostAction(
    private val fragment: PostListingFragment,
    private val postId: Long?
) : () -> Unit {
    override fun invoke() {
        // postId may be null and is passed through unchecked.
        fragment.viewModel.deletePost(postId)
    }
}
