/*
 * Predicate that is true for a Post whose postId equals the id given at construction.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.Post

internal class PostIdPredicate(private val postId: Long) : (Post) -> Boolean {
    override fun invoke(p1: Post): Boolean {
        return p1.postId == postId
    }
}
