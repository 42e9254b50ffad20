/*
 * A toggle callback that saves or unsaves the captured community post, passing its list position
 * to the view model as well.
 */
package com.velvemex.nkenne.fragments.postListing

internal class SaveUnSaveCommunityPostToggle(
    private val fragment: PostListingFragment,
    private val postId: Long,
    private val position: Int
) : (Boolean) -> Unit {
    override fun invoke(toggle: Boolean) {
        fragment.viewModel.saveUnSaveCommunityPost(postId, toggle, position)
    }
}
