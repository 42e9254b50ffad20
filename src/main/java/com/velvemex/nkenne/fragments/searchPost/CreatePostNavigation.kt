/*
 * Navigation callback that, when invoked, moves the search-post fragment to the create-post screen
 * for the post id captured at construction.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.extension.navigate

class CreatePostNavigation(
    private val fragment: SearchPostFragment,
    private val postId: Long
) : () -> Unit {
    override fun invoke() {
        fragment.navigate(
            SearchPostFragmentDirections.toCreatePostFragment(
                postId
            )
        )
    }
}
