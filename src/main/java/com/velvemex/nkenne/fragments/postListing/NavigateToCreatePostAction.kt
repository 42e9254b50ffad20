/*
 * Navigates the post listing fragment to the create-post destination, carrying the stored post id,
 * when invoked as a callback.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.extension.navigate

internal class NavigateToCreatePostAction(
    private val fragment: PostListingFragment,
    private val postId: Long,
) : () -> Unit {

    override fun invoke() {
        fragment.navigate(
            PostListingFragmentDirections.toCreatePostFragment(postId)
        )
    }
}
