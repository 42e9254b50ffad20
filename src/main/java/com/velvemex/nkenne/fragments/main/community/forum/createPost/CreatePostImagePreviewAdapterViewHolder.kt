/*
 * Binds one preview cell. It shows a progress spinner, loads the image through Picasso into a
 * rounded image view, and hides the spinner once loading ends, whether it worked or not. Holders
 * are built only through instance, which inflates the cell without attaching it to the parent. In
 * edit mode the cancel button is hidden. Otherwise, tapping it sends the bound path back to the
 * adapter's removal callback.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.applyMediumCornerRadius
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.visible
import java.io.File

class CreatePostImagePreviewAdapterViewHolder private constructor(
    itemView: View,
    private val picasso: Picasso,
    private val isPostForEdit: Boolean,
    private val onImageRemoveClosure: (String) -> Unit
) : RecyclerView.ViewHolder(itemView) {

    companion object {

        fun instance(
            parent: ViewGroup,
            picasso: Picasso,
            isPostForEdit: Boolean,
            onImageRemoveClosure: (String) -> Unit
        ): CreatePostImagePreviewAdapterViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            val itemView = layoutInflater.inflate(
                R.layout.single_create_post_grid_image_item_view, parent, false
            )
            return CreatePostImagePreviewAdapterViewHolder(
                itemView, picasso, isPostForEdit, onImageRemoveClosure
            )
        }
    }


    fun bind(imagePath: String) {

        val progressIndicator = itemView.findViewById<CircularProgressIndicator>(
            R.id.single_create_post_grid_image_item_progress_bar
        )

        // The spinner is shown again on every bind because a recycled holder may have hidden it
        // after an earlier load.
        progressIndicator.visible()
        val imageView = itemView.findViewById<ShapeableImageView>(
            R.id.single_create_post_grid_image_item_image_view
        )

        imageView.applyMediumCornerRadius()


        val cancelButton = itemView.findViewById<ImageView>(
            R.id.single_create_post_grid_image_item_cancel_image_view
        )

        // The flag is fixed per holder, so a hidden button never needs to be made visible again.
        if (isPostForEdit) {
            cancelButton.gone()
        }

        // Edited posts hold remote image paths, new posts hold local file paths
        (if (isPostForEdit) {
            picasso.load(imagePath)
        } else {
            picasso.load(File(imagePath))
        }).fit().centerCrop().into(imageView, object : Callback {
            override fun onSuccess() {
                progressIndicator.gone()
            }

            // A failed load also clears the spinner, so the cell is left without an image instead
            // of showing loading forever.
            override fun onError(e: Exception?) {
                progressIndicator.gone()
            }
        })


        // The listener is replaced on each bind, so a recycled cell removes its current path and
        // not one bound earlier.
        cancelButton.setOnClickListener {
            onImageRemoveClosure(imagePath)
        }

    }
}
