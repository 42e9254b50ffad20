/*
 * Builds and fills one card for the horizontal Music list. The adapter calls create once per new
 * row and bind whenever a row is shown or reused. bind sets margins from the row's position, fills
 * title, artist, duration and thumbnail, and sends a tap on the card to the handler's onItemClick.
 * Rows are recycled, so each bind rewrites margins, text and listeners and nothing from a previous
 * item remains.
 */
package com.velvemex.nkenne.fragments.main.media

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

class NkenneAfrobeatsHorizontalViewHolder private constructor(
    val binding: SingleHorizontalNkenneAfrobeatsItemViewBinding,
    private val actionHandler: MediaAdapterActionHandler<Music>,
    private val picasso: Picasso,
    private val prettyTime: PrettyTime
) : RecyclerView.ViewHolder(binding.root) {

    /**
     * Inflates through the generated view binding with attachToRoot false, since the RecyclerView
     * adds the row itself.
     */
    companion object {
        fun create(
            parent: ViewGroup,
            actionHandler: MediaAdapterActionHandler<Music>,
            picasso: Picasso,
            prettyTime: PrettyTime
        ): NkenneAfrobeatsHorizontalViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val binding = SingleHorizontalNkenneAfrobeatsItemViewBinding.inflate(inflater, parent, false)
            return NkenneAfrobeatsHorizontalViewHolder(binding, actionHandler, picasso, prettyTime)
        }
    }

    fun bind(item: Music, itemCount: Int) {
        // RecyclerView's layout params extend MarginLayoutParams, so this cast holds for rows
        // inside a RecyclerView.
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Vertical margins are always margin_normal and only the sides vary. With three items,
        // position 0 gets margin_medium left and margin_large right, position 1 gets 0 left and
        // margin_large right, and position 2 gets 0 on both sides. A single item takes this first
        // branch.
        if (absoluteAdapterPosition == 0) {
            layoutParams.setMargins(
                itemView.resources.getDimensionPixelSize(R.dimen.margin_medium),
                itemView.resources.getDimensionPixelSize(R.dimen.margin_normal),
                itemView.resources.getDimensionPixelSize(R.dimen.margin_large),
                itemView.resources.getDimensionPixelSize(R.dimen.margin_normal)
            )
        } else {
            if (itemCount - 1 != absoluteAdapterPosition) {
                layoutParams.setMargins(
                    0, itemView.resources.getDimensionPixelSize(R.dimen.margin_normal),
                    itemView.resources.getDimensionPixelSize(R.dimen.margin_large),
                    itemView.resources.getDimensionPixelSize(R.dimen.margin_normal)
                )
            } else {
                layoutParams.setMargins(
                    0,
                    itemView.resources.getDimensionPixelSize(R.dimen.margin_normal),
                    0,
                    itemView.resources.getDimensionPixelSize(R.dimen.margin_normal)
                )
            }
        }
        // Writing the params back requests a layout so the changed margins take effect.
        itemView.layoutParams = layoutParams

        with(binding.singleHorizontalNkenneAfrobeatsItemTitleTextView) {
            text = item.title ?: ""
        }

        binding.singleHorizontalNkenneAfrobeatsItemDescTextView.text = item.artist

        with(binding.singleHorizontalNkenneAfrobeatsItemImageView) {
            // A null or empty path skips Picasso, which rejects an empty path, and shows the
            // carousel library's placeholder at once.
            if (item.thumbnailPath.isNullOrEmpty()) {
                setImageResource(org.imaginativeworld.whynotimagecarousel.R.drawable.carousel_default_placeholder)
            } else {
                // fit() waits until the view is measured and scales to that size. The placeholder
                // also shows if loading fails.
                picasso.load(item.thumbnailPath)
                    .fit()
                    .error(org.imaginativeworld.whynotimagecarousel.R.drawable.carousel_default_placeholder)
                    .into(this)
            }
        }

        binding.root.setOnClickListener {
            actionHandler.onItemClick(item)
        }

        binding.singleHorizontalNkenneAfrobeatsItemImageView.applyMediumCornerRadius()

        itemView.findViewById<MaterialTextView>(R.id.single_horizontal_nkenne_afrobeats_item_title_text_view).text =
            item.title
        // Duration is shown exactly as the Music item holds it, with no formatting here.
        binding.singleHorizontalNkenneAfrobeatsItemTimeTextView.text = item.duration

        binding.root.setOnClickListener {
            actionHandler.onItemClick(item)
        }
    }
}
