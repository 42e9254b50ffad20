/*
 * Glide listener for a video thumbnail in the user's own chat messages. Whether the load succeeds
 * or fails, it hides the progress indicator and shows the play/pause overlay, so playback can
 * still be started without a thumbnail. Only a successful load also styles the image view.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.graphics.drawable.Drawable
import android.widget.FrameLayout
import android.widget.ImageView
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvemex.nkenne.extension.applyMediumCornerRadius
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.visible

class MyMessageVideoListener (
    private val playPauseLayout: FrameLayout,
    private val progressBar: CircularProgressIndicator,
    private val imageView: ShapeableImageView,
) :RequestListener<Drawable>{
    override fun onLoadFailed(
        e: GlideException?,
        model: Any?,
        target: Target<Drawable>?,
        isFirstResource: Boolean
    ): Boolean {
        playPauseLayout.visible()
        progressBar.gone()
        // Returning false lets Glide go on with its own failure handling for the target, such as
        // setting an error drawable.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // Corner radius and center crop are applied only once a thumbnail arrives; a failed load
        // leaves the view's styling as it was.
        imageView.applyMediumCornerRadius()
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        progressBar.gone()
        playPauseLayout.visible()
        // Returning false leaves it to Glide to put the drawable into the target; returning true
        // would stop that.
        return false
    }
}
