/*
 * Matches posts that share the current post, returning true only when the post's shared post
 * exists and its id equals the view model's postId.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import com.velvemex.nkenne.data.Post

internal class UpdatePostCommentFilter(private val model: PostCommentFragmentViewModel) :
    (Post) -> Boolean {
    override fun invoke(post: Post): Boolean {
        return if (post.sharedPost != null) {
            if (post.sharedPost?.id == model.postId) {
                true
            } else false
        } else {
            false
        }
    }

}
