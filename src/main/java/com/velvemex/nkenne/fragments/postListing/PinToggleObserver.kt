/*
 * A toggle observer that pins or unpins the captured post according to the toggle's new state.
 */
package com.velvemex.nkenne.fragments.postListing

internal class PinToggleObserver(
    private val fragment: PostListingFragment,
    private val postId: Long
) : (Boolean) -> Unit {
    override fun invoke(toggle: Boolean) {
        fragment.viewModel.pinUnpinPost(this.postId, toggle)
    }
}
