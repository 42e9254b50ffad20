/*
 * Predicate matching a Post whose postId equals the id given at construction.
 */
package com.velvemex.nkenne.fragments.main.community

import com.velvemex.nkenne.data.Post

private class PostIdFilter(private val postId: Long) : (Post) -> Boolean {

    override fun invoke(it: Post): Boolean {
        return it.postId == postId
    }
}
