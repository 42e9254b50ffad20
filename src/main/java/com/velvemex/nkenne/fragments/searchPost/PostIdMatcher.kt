/*
 * A predicate that is true for a Post whose postId equals the given id.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.data.Post

class PostIdMatcher(private val postId: Long) : (Post) -> Boolean {
    override fun invoke(post: Post): Boolean {
        return post.postId == postId
    }
}
