/*
 * Matches posts that share the view model's current post. A post that shares nothing matches only
 * when postId is null.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import com.velvemex.nkenne.data.Post

internal class SharedPostIdMatcher(private val model: CreatePostFragmentViewModel) : (Post) -> Boolean {
    override fun invoke(post: Post): Boolean {
        return post.sharedPost?.id == model.postId
    }
}
