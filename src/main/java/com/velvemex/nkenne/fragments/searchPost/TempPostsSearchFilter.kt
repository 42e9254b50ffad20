/*
 * Predicate that keeps only posts whose insertForms contain InsertForm.Search.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.Post

object TempPostsSearchFilter: (Post) -> Boolean
{
    override fun invoke(post: Post): Boolean {
        return post.insertForms.contains(InsertForm.Search)
    }
}
