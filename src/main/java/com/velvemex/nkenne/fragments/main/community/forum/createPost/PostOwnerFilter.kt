package com.velvemex.nkenne.fragments.main.community.forum.createpost

import com.velvemex.nkenne.data.Post

class PostOwnerFilter(private val userId: Long?, private val viewModel: CreatePostFragmentViewModel) : (Post) -> Boolean {
    /**
     * checks whether the post's author corresponds with the specific id and the post is the view model's post
     */
    override fun invoke(post: Post): Boolean {
        // A null userId never matches a non-null appUserId; both checks must pass.
        return post.post.appUserId == userId && post.postId == viewModel.postId
    }
}
