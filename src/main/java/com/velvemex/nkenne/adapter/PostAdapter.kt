/*
 * Shows a mixed feed where each entry's runtime type picks its row: posts, a loading row, or an
 * end-of-list row. Each row's view type is the layout resource id of its row, so getItemViewType
 * and onCreateViewHolder must map the same ids. Every change to items, including a single removal,
 * redraws the whole list. Post holders all get this adapter's PrettyTime, its view pool and the
 * RecyclerView it is attached to.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.data.ProgressInfoCard
import com.velvemex.nkenne.listener.IPostActionHandler
import com.velvemex.nkenne.viewHolder.BasePostItemViewHolder
import org.ocpsoft.prettytime.PrettyTime

@Suppress("NotifyDataSetChanged")
class PostAdapter(
    private val postActionHandler: IPostActionHandler,
    private val picasso: Picasso,
    private val userId: Long
) : RecyclerView.Adapter<BasePostItemViewHolder>() {

    /**
     * Captured in onAttachedToRecyclerView and passed to each post holder.
     */
    private var recyclerView: RecyclerView? = null
    /**
     * One pool per adapter, handed to every post holder so they all share it.
     */
    private val recyclerViewPool = RecyclerView.RecycledViewPool()
    private val prettyTime = PrettyTime()

    /**
     * Holds Post, ProgressInfoCard or any other object; anything else is shown as the end-of-list
     * row.
     */
    var items: List<Any> = emptyList()
        set(value) {
            field = value
            // Any assignment, even of the same list, rebinds every visible row.
            notifyDataSetChanged()
        }

    /**
     * Copies the list, drops the entry and assigns the copy back, so the setter refreshes
     * everything. An index outside 0 until items.size makes removeAt throw.
     */
    fun notifyPostItemRemoved(index: Int) {
        items = items.toMutableList().apply {
            removeAt(index)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePostItemViewHolder {
        return when (viewType) {
            R.layout.single_forum_community_post_item_view -> {
                BasePostItemViewHolder.PostViewHolder.create(
                    parent, postActionHandler, picasso, prettyTime, userId, recyclerViewPool, this.recyclerView
                )
            }

            R.layout.single_small_progress_bar_item -> {
                BasePostItemViewHolder.ShowMoreProgressBarViewHolder.create(parent, postActionHandler)
            }

            R.layout.single_small_item_ended_view -> {
                BasePostItemViewHolder.ItemEndedViewHolder.create(parent)

            }

            else -> {
                // Only reachable if getItemViewType returns a layout id that is not handled here.
                throw java.lang.IllegalArgumentException("invalid $viewType view-type found")
            }
        }
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]

        return when (item) {

            is Post -> R.layout.single_forum_community_post_item_view

            is ProgressInfoCard -> R.layout.single_small_progress_bar_item

            else -> R.layout.single_small_item_ended_view
        }
    }

    override fun onBindViewHolder(holder: BasePostItemViewHolder, position: Int) {
        val item = items[position]

        when {
            // Both checks are needed because a holder can be reused for another position; a Post
            // paired with any other holder is not bound.
            item is Post && holder is BasePostItemViewHolder.PostViewHolder -> {
                holder.bind(item)
            }

            // The end-of-list holder matches neither branch and is never bound.
            holder is BasePostItemViewHolder.ShowMoreProgressBarViewHolder -> {
                holder.bind()
            }
        }
    }
}
