/*
 * Binds one Blog into a card inside a RecyclerView list. Binding sets margins by list position,
 * loads the featured image with Picasso or a bundled fallback, shows the title and a relative age
 * label from PrettyTime, and forwards card and share taps to the action handler. Instances come
 * only from the companion create. Because views are reused, each bind overwrites the margins,
 * image, texts and listeners set for an earlier item.
 */
package com.velvemex.nkenne.fragments.nkenneBlog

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

class NkenneBlogViewHolder private constructor(view: View,
                                            private val actionHandler: MediaAdapterActionHandler<Blog>,
                                            private val picasso: Picasso,
                                            private val prettyDatetime :PrettyTime): RecyclerView.ViewHolder(view)
{
    fun bind(item: Blog)
    {
        itemView.run {
            val params = layoutParams as ViewGroup.MarginLayoutParams
            // Only the item at adapter position 0 gets a top margin. Every item gets a bottom
            // margin, so the gap between neighbours is one margin_normal rather than two.
            if(absoluteAdapterPosition == 0)
            {
                params.setMargins(resources.getDimensionPixelSize(R.dimen.margin_normal),
                    resources.getDimensionPixelSize(R.dimen.margin_normal),
                    resources.getDimensionPixelSize(R.dimen.margin_normal),
                    resources.getDimensionPixelSize(R.dimen.margin_normal))
            }else{
                params.setMargins(resources.getDimensionPixelSize(R.dimen.margin_normal),0,
                    resources.getDimensionPixelSize(R.dimen.margin_normal),
                    resources.getDimensionPixelSize(R.dimen.margin_normal))
            }

            // Reassigning layoutParams requests a layout pass so the changed margins take effect.
            layoutParams = params

            //set image
            val imageView = findViewById<ShapeableImageView>(R.id.single_horizontal_nkenne_blog_item_image_view)
            // An empty URL skips Picasso entirely. For a non-empty URL, a failed load falls back
            // to the same default drawable through error.
            if(item.featuredImage.isNotEmpty())
            {
                picasso.load(item.featuredImage)
                    .fit()
                    .error(R.drawable.default_blog_featured_image)
                    .centerCrop()
                    .into(imageView)
            }
            else
            {
                // The scale type is set by hand here so the fallback image is cropped the same way
                // as images loaded through Picasso with centerCrop.
                imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                imageView.setImageResource(R.drawable.default_blog_featured_image)
            }
            imageView.applyMediumCornerRadius()

            //set title
            findViewById<MaterialTextView>(R.id.single_horizontal_nkenne_blog_item_title_text_view).text =
                item.title


            //set duration
            val duration: String
            // A missing date is shown as exactly one day ago: 24 × 60 × 60 × 1000 = 86,400,000 ms
            // before now. The final 1000L makes the product a Long.
            duration = if(item.publishedDate == null)
            {
                prettyDatetime.format(Date(System.currentTimeMillis() - (24 * 60 * 60 * 1000L)))
            }
            else
                prettyDatetime.format(item.publishedDate)

            findViewById<MaterialTextView>(R.id.single_horizontal_nkenne_blog_item_added_text_view).text =
                duration


            //click listener
            setOnClickListener {
                actionHandler.onItemClick(item)
            }
            //share click listener
            findViewById<ImageView>(R.id.single_horizontal_nkenne_blog_item_share_image_view).setOnClickListener {
               actionHandler.onShareItemClick(item)
            }
        }
    }

    companion object{
        fun create(parent: ViewGroup,
                   actionHandler: MediaAdapterActionHandler<Blog>,
                   picasso: Picasso,prettyDatetime: PrettyTime) : NkenneBlogViewHolder
        {
            // Passing parent with attachToRoot false gives the view the parent's layout params,
            // which bind casts to MarginLayoutParams.
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_horizontal_nkenne_blog_item_view, parent, false)
            return NkenneBlogViewHolder(view, actionHandler,picasso,prettyDatetime)
        }
    }
}
