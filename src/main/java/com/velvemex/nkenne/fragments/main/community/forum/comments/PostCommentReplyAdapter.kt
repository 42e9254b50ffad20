/*
 * Shows a fixed list of replies under one top-level comment. Each holder is created with the
 * parent row's position, the action handler, the current user id, the image loader and the time
 * formatter. The reply list is set at construction, so showing different replies needs a new
 * adapter.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.PostComment

import org.ocpsoft.prettytime.PrettyTime

import timber.log.Timber

internal class PostCommentReplyAdapter(
    private val commentReplies: List<PostComment>,
    private val userId: Long,
    private val actionHandler: IPostCommentActionHandler,
    private val parentPosition: Int,
    private val picasso: Picasso,
    private val prettyTime: PrettyTime
) :
    RecyclerView.Adapter<PostCommentReplyViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostCommentReplyViewHolder {
        return PostCommentReplyViewHolder.create(
            parent,
            picasso,
            prettyTime,
            actionHandler,
            userId,
            parentPosition
        )
    }

    override fun getItemCount(): Int {
        return commentReplies.size
    }

    override fun onBindViewHolder(holder: PostCommentReplyViewHolder, position: Int) {
        // Logs the mentioned user at error level on every bind, including rebinds while scrolling.
        Timber.e("onBindViewHolder  ${commentReplies[position].mentionUser}")
        holder.bind(commentReplies[position])
    }
}
