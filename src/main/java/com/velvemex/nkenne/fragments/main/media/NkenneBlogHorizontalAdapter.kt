/*
 * Supplies Blog rows to a horizontal RecyclerView: assigning items redraws every row, and
 * NkenneBlogHorizontalViewHolder inflates and fills each one with the handler, Picasso and
 * PrettyTime passed in here.
 */
package com.velvemex.nkenne.fragments.main.media

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Blog
import com.velvemex.nkenne.util.MediaAdapterActionHandler

import org.ocpsoft.prettytime.PrettyTime

class NkenneBlogHorizontalAdapter(
    private val actionHandler: MediaAdapterActionHandler<Blog>,
    private val prettyTime: PrettyTime,
    private val picasso: Picasso
) : RecyclerView.Adapter<NkenneBlogHorizontalViewHolder>() {

    /**
     * Setting a new list rebinds all rows at once through notifyDataSetChanged, with no item
     * diffing.
     */
    var items: List<Blog> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): NkenneBlogHorizontalViewHolder {
        return NkenneBlogHorizontalViewHolder.create(parent, actionHandler, picasso, prettyTime)
    }

    override fun onBindViewHolder(holder: NkenneBlogHorizontalViewHolder, position: Int) {
        holder.bind(items[position], itemCount)
    }

    override fun getItemCount() = items.size

}
