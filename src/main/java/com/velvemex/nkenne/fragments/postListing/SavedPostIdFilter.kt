/*
 * Post predicate: true when the post's id is in postIds and the post is flagged saved.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.Post

class SavedPostIdFilter constructor(val viewModel: PostListingFragmentViewModel) : (Post) -> Boolean{
    override fun invoke(post: Post): Boolean {

        return viewModel.postIds.contains(post.postId) && post.post.isSaved
    }
}
