/*
 * Lists ChatBox conversations in a RecyclerView, each row a ChatRoomViewHolder sharing one Picasso
 * instance and click callback; assigning items replaces the whole list.
 */
package com.velvemex.nkenne.fragments.main.chat

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.util.SingleItemCallback

class ChatRoomAdapter(
    private val picasso: Picasso,
    private val callback: SingleItemCallback<ChatBox>
) : RecyclerView.Adapter<ChatRoomViewHolder>() {

    var items = emptyList<ChatBox>()
        set(value) {
            field = value
            // Full refresh with no diffing, so even a one-item change rebinds every visible row
            // and skips item animations.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ChatRoomViewHolder {
        return ChatRoomViewHolder.create(parent, picasso, callback)
    }

    override fun onBindViewHolder(holder: ChatRoomViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
