/*
 * Predicate true only for posts whose postId equals the id given at construction.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.Post

class PostIdMatchFilter constructor(private val postId : Long): (Post) -> Boolean{
    override fun invoke(post: Post): Boolean {
        return post.postId == postId
    }

}
