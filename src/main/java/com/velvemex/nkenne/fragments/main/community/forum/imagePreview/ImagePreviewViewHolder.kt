/*
 * Inflates a zoomable image page and loads one URL into it with Picasso, then hides the spinner
 * once loading ends, whether it succeeded or failed. create builds the holder from the parent's
 * context without attaching it to the parent. bind runs for each position, and every tap on the
 * image calls the shared click callback.
 */
package com.velvemex.nkenne.fragments.main.community.forum.imagePreview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.chrisbanes.photoview.PhotoView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.gone

class ImagePreviewViewHolder(
    view: View,
    private val picasso: Picasso,
    private val clickClosure: () -> Unit
) : RecyclerView.ViewHolder(view) {

    companion object {
        fun create(
            parent: ViewGroup,
            picasso: Picasso,
            clickClosure: () -> Unit
        ): ImagePreviewViewHolder {
            val view = LayoutInflater.from(parent.context)
                .inflate(R.layout.single_zoom_image_preview, parent, false)
            return ImagePreviewViewHolder(view, picasso, clickClosure)
        }
    }

    /**
     * Views are looked up again on every bind instead of being kept in fields.
     */
    fun bind(item: String) {


        val imageProgress: CircularProgressIndicator =
            itemView.findViewById(R.id.single_zoom_image_preview_progress_bar)
        val imageView: PhotoView = itemView.findViewById(R.id.single_zoom_image_preview_photo_view)
        // Both callbacks hide the progress indicator, so a URL that fails to load leaves an empty
        // photo view rather than a spinning one.
        picasso.load(item)
            .into(
                imageView, object :
                    Callback {
                    override fun onSuccess() {
                        imageProgress.gone()
                    }

                    override fun onError(e: Exception?) {
                        imageProgress.gone()
                    }
                })

        imageView.setOnClickListener {
            clickClosure()
        }
    }
}
