/*
 * When invoked, navigates the search-post fragment to the share-post screen for the post id given
 * at construction.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.extension.navigate

class SharePostNavigation(
    private val fragment: SearchPostFragment,
    private val postId: Long
) : () -> Unit {
    override fun invoke() {
        fragment.navigate(
            SearchPostFragmentDirections.toSharePost(
                postId
            )
        )
    }
}
