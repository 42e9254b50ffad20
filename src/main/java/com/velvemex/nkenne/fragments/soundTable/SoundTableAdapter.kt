/*
 * Shows a list of sound table entries, with one SoundTableViewHolder per position. The same
 * callback is handed to every created holder, and the list is indexed directly by position on each
 * bind.
 */
package com.velvemex.nkenne.fragments.soundTable

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.data.SoundTable
import com.velvemex.nkenne.util.SingleItemCallback

class SoundTableAdapter(private val items: List<SoundTable>, private val callback: SingleItemCallback<SoundTable>): RecyclerView.Adapter<SoundTableViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SoundTableViewHolder {
        return SoundTableViewHolder.create(parent,callback)
    }

    override fun onBindViewHolder(holder: SoundTableViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
