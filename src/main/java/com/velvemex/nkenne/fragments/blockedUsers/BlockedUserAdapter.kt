/*
 * Shows the blocked-user list in a RecyclerView. Each assignment to items redraws every row, and
 * each row holder gets the same image loader, time formatter and unblock callback that were passed
 * into this adapter.
 */
package com.velvemex.nkenne.fragments.blockedUsers

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.BlockedUser
import com.velvemex.nkenne.util.SingleItemCallback
import org.ocpsoft.prettytime.PrettyTime

class BlockedUserAdapter constructor(
    private val picasso: Picasso,
    private val prettyTime: PrettyTime,
    private val unblockedUserCallback: SingleItemCallback<BlockedUser>
) : RecyclerView.Adapter<BlockedUserViewHolder>() {
    var items: List<BlockedUser> = emptyList()
        set(value) {
            field = value
            // Every assignment redraws all rows, even when the new list is equal to the old one,
            // because no diff is computed.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlockedUserViewHolder {
        return BlockedUserViewHolder.create(parent, picasso, prettyTime, unblockedUserCallback)

    }

    override fun onBindViewHolder(holder: BlockedUserViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
