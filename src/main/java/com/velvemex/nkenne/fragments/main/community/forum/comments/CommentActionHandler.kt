/*
 * Callbacks through which a comment row reports update, delete and reply taps by comment id.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

interface CommentActionHandler {
    fun  onUpdateComment (commentId :Int)
    fun  onDeleteClick (commentId :Int )
    fun onClickReply (commentId :Int)
}
