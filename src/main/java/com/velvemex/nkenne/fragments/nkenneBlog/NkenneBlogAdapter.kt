/*
 * Feeds a list of Blog items to NkenneBlogViewHolder rows in the same pattern as the Afrobeat
 * adapter. Holders are made through NkenneBlogViewHolder.create with the shared handler, Picasso
 * and PrettyTime, and bind gets the item at each position.
 */
package com.velvemex.nkenne.fragments.nkenneBlog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Blog
import com.velvemex.nkenne.util.MediaAdapterActionHandler
import org.ocpsoft.prettytime.PrettyTime

class NkenneBlogAdapter(
  private val actionHandler: MediaAdapterActionHandler<Blog>,
  private val picasso: Picasso,
  private val prettyTime: PrettyTime,
) : RecyclerView.Adapter<NkenneBlogViewHolder>() {
  var items: List<Blog> = emptyList()
    set(value) {
      field = value
      // Any assignment redraws every row without change animations.
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = NkenneBlogViewHolder.create(parent, actionHandler, picasso, prettyTime)

  override fun onBindViewHolder(
    holder: NkenneBlogViewHolder,
    position: Int
  ) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int = items.size
}
