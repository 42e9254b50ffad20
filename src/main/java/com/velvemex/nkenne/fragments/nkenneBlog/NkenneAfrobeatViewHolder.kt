/*
 * Renders one Music item as a row card. bind sets margins from the row's position, fills the
 * title, artist and duration text, loads the thumbnail through Picasso with a placeholder
 * fallback, and sends clicks to the action handler. The private constructor forces creation
 * through create, which inflates the binding without attaching it to the parent.
 */
package com.velvemex.nkenne.fragments.nkenneBlog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.databinding.SingleHorizontalNkenneAfrobeatsItemViewBinding
import com.velvemex.nkenne.extension.applyMediumCornerRadius
import com.velvemex.nkenne.util.MediaAdapterActionHandler
import org.ocpsoft.prettytime.PrettyTime

class NkenneAfrobeatViewHolder
private constructor(
  val binding: SingleHorizontalNkenneAfrobeatsItemViewBinding,
  private val actionHandler: MediaAdapterActionHandler<Music>,
  private val picasso: Picasso,
  private val prettyTime: PrettyTime
) : RecyclerView.ViewHolder(binding.root) {
  fun bind(item: Music) {
    itemView.apply {

      // RecyclerView.LayoutParams extends MarginLayoutParams, so this cast holds for rows that
      // RecyclerView lays out. Reassigning the params makes the new margins take effect.
      layoutParams = (layoutParams as ViewGroup.MarginLayoutParams).apply {
        // Only the first row gets a top margin, and later rows get zero at the top, so the gap
        // between rows comes from each row's bottom margin alone. Position is read only here, so a
        // row that moves to or from index 0 without being rebound keeps its old margins.
        if (absoluteAdapterPosition == 0) {
          setMargins(
            resources.getDimensionPixelSize(R.dimen.margin_normal),
            resources.getDimensionPixelSize(R.dimen.margin_normal),
            resources.getDimensionPixelSize(R.dimen.margin_normal),
            resources.getDimensionPixelSize(R.dimen.margin_normal)
          )
        } else {
          setMargins(
            resources.getDimensionPixelSize(R.dimen.margin_normal),
            0,
            resources.getDimensionPixelSize(R.dimen.margin_normal),
            resources.getDimensionPixelSize(R.dimen.margin_normal)
          )
        }
      }


      binding.singleHorizontalNkenneAfrobeatsItemTitleTextView.text =
        item.title ?: ""

      binding.singleHorizontalNkenneAfrobeatsItemDescTextView.text =
              item.artist

      // Null and empty paths both skip Picasso and show the placeholder at once. A failed load
      // ends on the same placeholder through error().
      if (!item.thumbnailPath.isNullOrEmpty()) {
        binding.singleHorizontalNkenneAfrobeatsItemImageView.let {
          // fit() waits until the ImageView has been measured and then scales the image to its
          // size.
          picasso
            .load(item.thumbnailPath)
            .fit()
            .error(org.imaginativeworld.whynotimagecarousel.R.drawable.carousel_default_placeholder)
            .into(it)
        }
      } else {
        binding.singleHorizontalNkenneAfrobeatsItemImageView.setImageResource(org.imaginativeworld.whynotimagecarousel.R.drawable.carousel_default_placeholder)
      }

      setOnClickListener { actionHandler.onItemClick(item) }
    }

    binding.singleHorizontalNkenneAfrobeatsItemImageView.applyMediumCornerRadius()
    itemView.findViewById<MaterialTextView>(R.id.single_horizontal_nkenne_afrobeats_item_title_text_view).text = item.title
    binding.singleHorizontalNkenneAfrobeatsItemTimeTextView.text = item.duration

    itemView.setOnClickListener {
      actionHandler.onItemClick(item)
    }
  }

  companion object {
    /**
     * attachToParent is false because RecyclerView adds the row view itself. Attaching it here as
     * well would give the view two parents.
     */
    fun create(
      parent: ViewGroup,
      actionHandler: MediaAdapterActionHandler<Music>,
      picasso: Picasso,
      prettyTime: PrettyTime
    ) = NkenneAfrobeatViewHolder(
      SingleHorizontalNkenneAfrobeatsItemViewBinding.inflate(
        LayoutInflater.from(parent.context),
        parent,
        false
      ),
      actionHandler,
      picasso,
      prettyTime
    )
  }
}
