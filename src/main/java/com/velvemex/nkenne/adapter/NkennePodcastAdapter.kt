/*
 * Lists podcasts, binding each row with the isFromOffline flag given at construction and passing
 * row actions to the action handler; assigning items redraws the whole list.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.util.MediaAdapterActionHandler
import com.velvemex.nkenne.viewHolder.NkennePodcastViewHolder

class NkennePodcastAdapter(private val actionHandler: MediaAdapterActionHandler<Podcast>, private val isFromOffline: Boolean = false)
    : RecyclerView.Adapter<NkennePodcastViewHolder>(){

        var items: List<Podcast> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NkennePodcastViewHolder {
        return NkennePodcastViewHolder.create(parent, actionHandler)
    }

    override fun onBindViewHolder(holder: NkennePodcastViewHolder, position: Int) {
        // Every row receives the same isFromOffline value, since it is fixed per adapter.
        holder.bind(items[position], isFromOffline)
    }


    override fun getItemCount(): Int {
        return items.size
    }
}
