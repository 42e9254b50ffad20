/*
 * Binds a list of Music items to NkenneAfrobeatViewHolder rows. Each new holder is built through
 * its create factory with the shared click handler, Picasso and PrettyTime, and each bind passes
 * in the item at that adapter position.
 */
package com.velvemex.nkenne.fragments.nkenneBlog

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.util.MediaAdapterActionHandler
import org.ocpsoft.prettytime.PrettyTime

class NkenneAfrobeatAdapter(
  private val actionHandler: MediaAdapterActionHandler<Music>,
  private val picasso: Picasso,
  private val prettyTime: PrettyTime,
) : RecyclerView.Adapter<NkenneAfrobeatViewHolder>() {
  var items: List<Music> = emptyList()
    set(value) {
      field = value
      // Every assignment, even of the same list, redraws all rows, because no per-item change is
      // computed.
      notifyDataSetChanged()
    }

  override fun onCreateViewHolder(
    parent: ViewGroup,
    viewType: Int
  ) = NkenneAfrobeatViewHolder.create(parent, actionHandler, picasso, prettyTime)

  override fun onBindViewHolder(
    holder: NkenneAfrobeatViewHolder,
    position: Int
  ) {
    holder.bind(items[position])
  }

  override fun getItemCount(): Int = items.size
}
