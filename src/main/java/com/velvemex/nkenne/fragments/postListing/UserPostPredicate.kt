/*
 * Matches posts whose id is in the view model's postIds and whose appUserId equals its userId;
 * both are read from the view model on each call.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.Post

internal class UserPostPredicate(private val viewModel: PostListingFragmentViewModel) :
    (Post) -> Boolean {
    override fun invoke(p1: Post): Boolean {
        return viewModel.postIds.contains(p1.postId) &&
                p1.post.appUserId == viewModel.userId
    }
}
