/*
 * Shows a list of image URLs in a RecyclerView, giving each holder it creates the shared Picasso
 * instance and click callback.
 */
package com.velvemex.nkenne.fragments.main.community.forum.imagePreview

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import timber.log.Timber

class ImagePreviewAdapter(
    private val picasso: Picasso,
    private val clickClosure: () -> Unit
) : RecyclerView.Adapter<ImagePreviewViewHolder>() {


    /**
     * Each assignment redraws every row, and an empty list shows nothing.
     */
    var images: List<String> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ImagePreviewViewHolder =
        ImagePreviewViewHolder.create(parent, picasso, clickClosure)

    override fun getItemCount(): Int =
        images.size

    /**
     * Position indexes images directly, so it stays in range only while getItemCount reports
     * images.size.
     */
    override fun onBindViewHolder(holder: ImagePreviewViewHolder, position: Int) {

        Timber.e("knindai cn reiju ${images[position]}")
        holder.bind(images[position])
    }

}
