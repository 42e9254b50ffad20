/*
 * Shows one user as a search result row: create inflates the row and builds the holder, then bind
 * fills the avatar and name and sets click listeners. Clicks on the avatar or row go to
 * onItemClick, and clicks on the message layout go to onMessageLayoutClick.
 */
package com.velvemex.nkenne.fragments.search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.User

/**
 * The constructor is private, so holders are built only through create.
 */
class SearchViewHolder private constructor(
    itemView: View,private val picasso:Picasso,
    private val callback: SearchAdapterActionListener
) : RecyclerView.ViewHolder(itemView) {



    fun bind(user: User) {
        val image = itemView.findViewById<MyCircleImageView>(R.id.single_search_item_view_image_view)

        if (user.imagePath == null) {
            // Cancelling a pending load started by an earlier bind of this reused row keeps it
            // from replacing the default avatar.
            picasso.cancelRequest(image)
            image.setImageResource(R.drawable.default_avatar)
        } else {
            picasso
                .load(user.imagePath)
                .fit()
                .centerCrop()
                .error(R.drawable.default_avatar)
                .into(image)
        }
        itemView.findViewById<MaterialTextView>(R.id.single_search_item_view_name_text_view).apply {
            text = user.fullname

        }

        // Listeners are set again on each bind so they capture the current user, not one shown
        // before reuse.
        image.setOnClickListener {
            callback.onItemClick(user)
        }
        itemView.setOnClickListener {
            callback.onItemClick(user)
        }

        itemView.findViewById<LinearLayout>(R.id.single_search_item_view_message_layout).setOnClickListener {
            callback.onMessageLayoutClick(user)
        }

    }


    companion object {
        fun create(parent: ViewGroup,picasso: Picasso,callback: SearchAdapterActionListener): SearchViewHolder {
            // The view is not attached here because RecyclerView adds it, but parent still
            // supplies layout params.
            val view = LayoutInflater.from(parent.context).inflate(R.layout.single_search_item_view, parent, false)
            return SearchViewHolder(view,picasso,callback)
        }
    }
}
