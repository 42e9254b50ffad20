/*
 * Binds one podcast entry into a RecyclerView row: date, title, duration and description text,
 * plus delete, download-state and share icons. Each listener set here forwards its click to the
 * MediaAdapterActionHandler given to create, which inflates the row layout without attaching it.
 * bind resets visibility, images and listeners each time, so a recycled row carries nothing over
 * from its previous item.
 */
package com.velvemex.nkenne.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.extension.toPodcastDatetimeFormat
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.util.MediaAdapterActionHandler

class NkennePodcastViewHolder private constructor(
  view: View,
  private val actionHandler: MediaAdapterActionHandler<Podcast>,

  ) :
  RecyclerView.ViewHolder(view) {
  fun bind(item: Podcast, isFromOffline: Boolean) {
    with(itemView) {
      findViewById<MaterialTextView>(R.id.single_nkenne_podcast_item_date_text_view).text =
        item.publishedDate.toPodcastDatetimeFormat()
      findViewById<MaterialTextView>(R.id.single_nkenne_podcast_item_podcast_name_text_view).text =
        item.title
      findViewById<MaterialTextView>(R.id.single_nkenne_podcast_item_duration_text_view).text =
        item.duration
      findViewById<MaterialTextView>(R.id.single_nkenne_podcast_item_description_text_view).text =
        item.description

      findViewById<ImageView>(R.id.single_nkenne_podcast_item_delete_image_view).apply {
        // The delete icon shows only for downloaded podcasts listed on the offline screen. Its
        // listener is set whether or not the icon is visible.
        visible(item.isDownload && isFromOffline)
        setOnClickListener {
          actionHandler.onDeleteItemClick(item)
        }
      }
      // Picks the drawable from the download state. The view is shown only when that choice is the
      // done icon, so the cloud icon set for items that are not downloaded stays hidden.
      val downloadImageId =
        if (item.isDownload) R.drawable.download_done_icon else R.drawable.cloud_download_icon
      findViewById<ImageView>(R.id.single_nkenne_podcast_item_download_done_image_view).apply {
        visible(downloadImageId == R.drawable.download_done_icon)
        setImageResource(downloadImageId)
      }
      // A tap anywhere on the row, outside the child views that have their own listeners, goes to
      // onItemClick.
      setOnClickListener {
        actionHandler.onItemClick(item)
      }
      findViewById<ImageView>(R.id.single_nkenne_podcast_item_view_share_image_view).setOnClickListener {
        actionHandler.onShareItemClick(item)
      }
    }
  }

  companion object {
    fun create(
      parent: ViewGroup,
      actionHandler: MediaAdapterActionHandler<Podcast>,
    ): NkennePodcastViewHolder {
      val view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.single_nkenne_podcast_item_view, parent, false)
      return NkennePodcastViewHolder(view, actionHandler)
    }

  }
}
