/*
 * Shows one image of a post in a RecyclerView, loaded by Picasso into a ShapeableImageView while a
 * progress indicator covers the wait. instance inflates the row and keeps the post-kind flag, the
 * Picasso instance and the click closure, which bind later uses.
 */
package com.velvemex.nkenne.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.gone

class PostImageViewHolder private constructor(
  itemView: View,
  private val isNkennePost: Boolean,
  private val picasso: Picasso,
  private val imageClickClosure: (String, Int) -> Unit,
) : RecyclerView.ViewHolder(itemView) {
  fun bind(filePath: String) {
    with(itemView) {
      val progressBar = findViewById<CircularProgressIndicator>(R.id.post_inner_item_image_progress_bar)
      val inneImageView = findViewById<ShapeableImageView>(R.id.post_inner_item_image_view)
      // The progress bar is hidden in both the success and the error callback, so it disappears
      // whether the load succeeds or fails.
      picasso.load(filePath)
        .into(inneImageView, object : Callback {
          override fun onSuccess() {
            inneImageView.apply {
              // The bottom corners are reshaped only after a successful load. When isNkennePost is
              // set, both are rounded by margin_normal; otherwise they are set to zero. The top
              // corners keep the shape the layout gave them.
              shapeAppearanceModel = shapeAppearanceModel.toBuilder()
                .setBottomLeftCorner(
                  0,
                  if (isNkennePost)
                    resources.getDimensionPixelSize(R.dimen.margin_normal).toFloat() else 0.toFloat()
                )
                .setBottomRightCorner(
                  0,
                  if (isNkennePost)
                    resources.getDimensionPixelSize(R.dimen.margin_normal).toFloat() else 0.toFloat()
                )
                .build()
            }
            progressBar.gone()
          }

          override fun onError(e: Exception?) {
            progressBar.gone()
          }

        })
      inneImageView.setOnClickListener {
        // absoluteAdapterPosition is read at click time, so the closure gets the current position
        // even if items moved after binding.
        imageClickClosure(filePath, absoluteAdapterPosition)
      }
    }
  }

  companion object {
    fun instance(
      parent: ViewGroup,
      picasso: Picasso,
      isNkennePost: Boolean,
      imageClickClosure: (String, Int) -> Unit
    ): PostImageViewHolder {
      val view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.post_inner_item_image, parent, false)
      return PostImageViewHolder(
        view,
        isNkennePost,
        picasso,
        imageClickClosure
      )
    }
  }
}
