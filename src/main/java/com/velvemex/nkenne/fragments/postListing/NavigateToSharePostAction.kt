/*
 * Navigates to the share-post destination with the stored post id, using the action from
 * MainFragmentDirections rather than PostListingFragmentDirections.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.fragments.main.MainFragmentDirections

internal class NavigateToSharePostAction(
    private val fragment: PostListingFragment,
    private val postId: Long,
) : () -> Unit {

    override fun invoke() {
        fragment.navigate(
            MainFragmentDirections.toSharePost(postId)
        )
    }
}
