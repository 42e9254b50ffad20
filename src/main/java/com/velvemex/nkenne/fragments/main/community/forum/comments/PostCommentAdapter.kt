/*
 * Feeds the top-level comment list, where each item pairs a comment with its replies. Every row
 * holder is built with the same image loader, time formatter, action handler and current user id,
 * and with one view pool shared across all rows. Replacing items redraws the whole list, and
 * resetItems relies on that to clear long-press highlights.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.PostComment

import org.ocpsoft.prettytime.PrettyTime

class PostCommentAdapter(
    private val picasso: Picasso,
    private val userId: Long,
    private val prettyTime: PrettyTime,
    private val actionHandler: IPostCommentActionHandler
) : RecyclerView.Adapter<PostCommentViewHolder>() {

    /**
     * Any assignment, even of equal content, triggers a full rebind of every row.
     */
    var items: List<Pair<PostComment, List<PostComment>>> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val recycledViewPool = RecyclerView.RecycledViewPool()


    /**
     * Returns true only if some comment or reply was long-pressed. Those flags are toggled off in
     * place on the same objects, and items is reassigned only in that case, so a list with nothing
     * pressed is not redrawn.
     */
    fun resetItems(): Boolean {
        var anyChanges = false
        val filteredItems = items.toList().map { item ->
            item.first.let {
                if (it.isLongTapButtonPressed) {
                    anyChanges = true
                    it.toggleLongPress()
                }
            }
            item.second.toList().map {
                if (it.isLongTapButtonPressed) {
                    anyChanges = true
                    it.toggleLongPress()
                }
            }
            return@map item
        }
        if (anyChanges) {
            items = filteredItems
        }
        return anyChanges
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PostCommentViewHolder {
        return PostCommentViewHolder.create(
            parent,
            picasso,
            actionHandler,
            prettyTime,
            recycledViewPool,
            userId
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: PostCommentViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
