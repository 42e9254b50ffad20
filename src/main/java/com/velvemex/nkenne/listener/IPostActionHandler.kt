/*
 * Declares the callbacks a host implements to react to user actions on a post: adding, changing or
 * removing a reaction, opening images, comments, sharing, pool options, profiles and the overflow
 * menu, and controlling post audio. Most callbacks carry the post id, and several also the list
 * position, so the handler can find and refresh the affected item.
 */
package com.velvemex.nkenne.listener

import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.InsertForm

interface IPostActionHandler {
    fun onReactionAdded(reaction: Int, postId: Long, position: Int)
    fun onReactionUpdated(reaction: Int, postId: Long, position: Int, previousReaction: Int)
    /**
     * Deletion reports both the removed reaction and a second position argument, unlike add and
     * update.
     */
    fun onReactionDeleted(postId: Long, position: Int, removedReaction: Int, previousReactionIdPosition: Int)
    fun onImagePreviewClick(postId: Long, sharePostId: Long?)
    fun onMoreVertDotClicked(
        postId: Long,
        isMyPost: Boolean,
        isPostSaved: Boolean,
        position: Int,
        userName: String?,
        isPinPost: Boolean
    )
    fun onShowMoreProgress()
    fun onCommentClick(postId: Long)
    fun onSharePost(postId: Long)
    fun onPoolOptionClick(postId: Long, poolOptionId: Long, insertForm: InsertForm)
    fun onPostAudioPlayPauseTap(position: Int, postId: Long, isSharedPost: Boolean)
    fun onPostAudioSliderChange(postId: Long, slideValue: Float)
    fun onPostAudioTrackSlideStart(playType: AudioPlayType, postId: Long)
    fun onViewProfile(userId: Long)
}
