/*
 * Shows users in a RecyclerView. Each row is a SearchViewHolder, built with the shared Picasso and
 * callback and bound to the user at its position.
 */
package com.velvemex.nkenne.fragments.search

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.User

class SearchAdapter(
    private val picasso: Picasso,
    private val callback: SearchAdapterActionListener
) : RecyclerView.Adapter<SearchViewHolder>() {

    var items: List<User> = listOf()
        /**
         * Each assignment redraws every row, because no diff is computed. Only assigning a new
         * list refreshes the view; later changes inside the assigned list do not.
         */
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SearchViewHolder {
        return SearchViewHolder.create(parent, picasso, callback)
    }

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
