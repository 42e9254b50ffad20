/*
 * Callbacks that comment rows raise for profile taps, comment edits, cancelling, long presses and
 * replies, implemented by whatever hosts the list.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import com.velvemex.nkenne.data.PostComment

interface IPostCommentActionHandler {
    fun onProfileClick(userId: Long)
    fun onUpdateComment(commentId: Long, commentQuery: String, mentionedUserId: Long)
    fun onCommentCancel()
    fun onLongClick(comment: PostComment, position: Int)
    fun onClickReply(comment: PostComment)
}
