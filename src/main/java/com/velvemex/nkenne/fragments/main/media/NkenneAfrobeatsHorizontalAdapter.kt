/*
 * Supplies Music rows to a horizontal RecyclerView: assigning items redraws every row, and
 * NkenneAfrobeatsHorizontalViewHolder inflates and fills each row with the handler, Picasso and
 * PrettyTime given here.
 */
package com.velvemex.nkenne.fragments.main.media

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.util.MediaAdapterActionHandler

import org.ocpsoft.prettytime.PrettyTime

class NkenneAfrobeatsHorizontalAdapter(
    private val actionHandler: MediaAdapterActionHandler<Music>,
    private val prettyTime: PrettyTime,
    private val picasso: Picasso
) : RecyclerView.Adapter<NkenneAfrobeatsHorizontalViewHolder>() {

    /**
     * A new list calls notifyDataSetChanged with no diffing, so all visible rows rebind; an empty
     * list shows no rows.
     */
    var items: List<Music> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NkenneAfrobeatsHorizontalViewHolder {
        return NkenneAfrobeatsHorizontalViewHolder.create(parent, actionHandler, picasso, prettyTime)
    }

    override fun onBindViewHolder(holder: NkenneAfrobeatsHorizontalViewHolder, position: Int) {
        // The total count goes along so the holder can tell which row is last when setting
        // margins.
        holder.bind(items[position], itemCount)
    }

    override fun getItemCount() = items.size

}
