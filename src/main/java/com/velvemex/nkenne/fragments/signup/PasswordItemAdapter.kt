/*
 * Shows a list of password-rule strings in a RecyclerView, one text row per string; rows are built
 * by PasswordItemViewHolder.create and filled by position through bind.
 */
package com.velvemex.nkenne.fragments.signup

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

class PasswordItemAdapter : RecyclerView.Adapter<PasswordItemViewHolder>() {

    var items: List<String> = listOf()
        set(value) {
            field = value
            // Any new list redraws every row, since no diff is computed.
            notifyDataSetChanged()
        }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PasswordItemViewHolder {
        return PasswordItemViewHolder.create(parent)
    }

    override fun onBindViewHolder(holder: PasswordItemViewHolder, position: Int) {
        holder.bind(items[position])
    }
}
