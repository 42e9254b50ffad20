/*
 * Adapter for the community user feed, mixing user rows, a show-more progress row and an ended
 * marker. AsyncListDiffer computes list changes and dispatches the updates to this adapter. Every
 * read of data goes through the differ's current list, while layout resource ids serve as view
 * type codes.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.ProgressInfoCard
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.listener.MessageItemUserClickListener
import com.velvemex.nkenne.viewHolder.BaseMessageItemUserViewHolder
import com.velvemex.nkenne.viewHolder.BaseMessageItemUserViewHolder.ItemEndedViewHolder
import com.velvemex.nkenne.viewHolder.BaseMessageItemUserViewHolder.ShowMoreProgressBarViewHolder
import com.velvemex.nkenne.viewHolder.BaseMessageItemUserViewHolder.UserItemViewHolder

class MessageItemUserAdapter(
    private val picasso: Picasso,
    private val itemCallback: MessageItemUserClickListener
) :
    RecyclerView.Adapter<BaseMessageItemUserViewHolder>() {

    /**
     * The differ computes the diff off the main thread and reports the resulting item changes to
     * this adapter.
     */
    private val differ = AsyncListDiffer(this, MessageItemUserAdapterDiffCallback)
    var items: List<Any> = emptyList()
        set(value) {
            field = value
            // Copying gives the differ a new list instance each time, since resubmitting the same
            // instance is ignored.
            differ.submitList(ArrayList(value))
        }

    /**
     * One pool is handed to every user row view holder, so they all share it.
     */
    private val recycledViewPool = RecyclerView.RecycledViewPool()
    override fun getItemViewType(position: Int): Int {
        // The differ's list is read rather than items, because it lags items until a diff
        // completes, and count, type and binding must agree.
        val type = differ.currentList[position]
        // Anything that is neither a User nor a ProgressInfoCard is shown as the ended marker.
        return when (type) {
            is User -> R.layout.single_all_community_user_feed_item_view
            is ProgressInfoCard -> R.layout.single_small_progress_bar_item
            else -> R.layout.single_small_item_ended_view

        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseMessageItemUserViewHolder {
        return when (viewType) {
            R.layout.single_small_progress_bar_item -> ShowMoreProgressBarViewHolder.create(
                parent,
                itemCallback
            )
            R.layout.single_small_item_ended_view -> ItemEndedViewHolder.create(parent)
            R.layout.single_all_community_user_feed_item_view -> UserItemViewHolder.create(
                parent,
                picasso,
                recycledViewPool,
                itemCallback
            )
            else -> {
                // Reached only for a view type that getItemViewType never returns.
                throw IllegalArgumentException("invalid $viewType view-type found")
            }
        }
    }

    override fun onBindViewHolder(holder: BaseMessageItemUserViewHolder, position: Int) {
        // Ended marker rows need no binding.
        if (holder is UserItemViewHolder) {
            val userItem = differ.currentList[position]
            holder.bind(userItem as User)
        } else if (holder is ShowMoreProgressBarViewHolder) {
            holder.bind()
        }
    }

    override fun getItemCount(): Int {
        return differ.currentList.size
    }
}
