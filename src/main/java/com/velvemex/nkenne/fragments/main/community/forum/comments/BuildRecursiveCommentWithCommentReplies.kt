/*
 * Flattens a reply tree depth-first into one list, with each parent before its own replies; for
 * example, A whose reply B holds C gives A, B, C.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import com.velvemex.nkenne.data.PostComment

suspend fun PostCommentFragmentViewModel.buildRecursiveCommentWithCommentReplies(
    replies: List<PostComment>
): List<PostComment> {
    val listOfCommentWithReplies = mutableListOf<PostComment>()
    replies.forEach {
        listOfCommentWithReplies.add(it)
        it.replies?.let {
            if (it.isNotEmpty())
                listOfCommentWithReplies.addAll(buildRecursiveCommentWithCommentReplies(it))
        }
    }
    // Each copy drops its nested replies, so no entry repeats its descendants.
    return listOfCommentWithReplies.map {
        return@map it.copy(replies = emptyList())
    }
}
