/*
 * Builds and fills one card for the horizontal Blog list. create inflates the row layout. bind
 * runs whenever a row is shown or reused: it sets margins from the row's position, loads the
 * featured image, and shows the title and a relative publish time. It also sends a tap on the card
 * to onItemClick and a tap on the share icon to onShareItemClick. Each bind rewrites every field
 * and listener, so a recycled row shows only the current item.
 */
package com.velvemex.nkenne.fragments.main.media

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Blog
import com.velvemex.nkenne.extension.applyMediumCornerRadius
import com.velvemex.nkenne.util.MediaAdapterActionHandler

import java.util.Date

import org.ocpsoft.prettytime.PrettyTime

class NkenneBlogHorizontalViewHolder private constructor(
    view: View,
    private val actionHandler: MediaAdapterActionHandler<Blog>,
    private val picasso: Picasso,
    private val prettyTime: PrettyTime
) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            actionHandler: MediaAdapterActionHandler<Blog>,
            picasso: Picasso,
            prettyTime: PrettyTime
        ): NkenneBlogHorizontalViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            // attachToRoot is false because the RecyclerView adds the row itself.
            val view = inflater.inflate(
                R.layout.single_horizontal_nkenne_blog_item_view,
                parent,
                false
            )
            return NkenneBlogHorizontalViewHolder(view, actionHandler, picasso, prettyTime)
        }
    }

    fun bind(item: Blog, itemCount: Int) {
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        // Vertical margins are margin_normal. Position 0 gets margin_medium left and margin_large
        // right, middle rows get 0 left and margin_large right, and the last row gets 0 on both
        // sides. For example, with 2 items, position 1 is the last row.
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
        // Assigning the params back triggers a layout with the new margins.
        itemView.layoutParams = layoutParams

        val imageView =
            itemView.findViewById<ShapeableImageView>(R.id.single_horizontal_nkenne_blog_item_image_view)
        with(imageView) {
            // An empty featuredImage is never passed to Picasso, and the default image is set
            // directly instead.
            if (item.featuredImage.isNotEmpty()) {
                // fit() scales to the measured view and centerCrop fills it, trimming any
                // overflow. The default image also appears if loading fails.
                picasso.load(item.featuredImage)
                    .fit()
                    .error(R.drawable.default_blog_featured_image)
                    .centerCrop()
                    .into(this)
            } else {
                // Set by hand so the default image is cropped the same way as a loaded one.
                scaleType = ImageView.ScaleType.CENTER_CROP
                setImageResource(R.drawable.default_blog_featured_image)
            }
        }


        imageView.applyMediumCornerRadius()

        itemView.findViewById<MaterialTextView>(R.id.single_horizontal_nkenne_blog_item_title_text_view).text =
            item.title
        itemView.findViewById<MaterialTextView>(R.id.single_horizontal_nkenne_blog_item_added_text_view)
            .setText(
                if (item.publishedDate == null) {
                    // With no published date, the label uses a moment one day back: 24*60*60*1000
                    // = 86,400,000 ms before now. This fits in an Int, and PrettyTime words it
                    // relative to now, for example "1 day ago" in English.
                    prettyTime.format(Date(System.currentTimeMillis() - 24 * 60 * 60 * 1000))
                } else {
                    prettyTime.format(item.publishedDate)
                }
            )

        // Listeners are reattached on each bind so they capture this item and not one from a
        // recycled row.
        itemView.setOnClickListener { actionHandler.onItemClick(item) }
        itemView.findViewById<ImageView>(R.id.single_horizontal_nkenne_blog_item_share_image_view)
            .setOnClickListener {
                actionHandler.onShareItemClick(item)
            }
    }
}
