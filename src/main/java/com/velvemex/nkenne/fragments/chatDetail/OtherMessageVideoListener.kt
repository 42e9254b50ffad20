/*
 * Glide listener for a video thumbnail in another user's chat message. Both load outcomes hide the
 * progress indicator and reveal the play/pause overlay, so the video can still be played when no
 * thumbnail loads. On success it also rounds the corners and center-crops the image.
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

class OtherMessageVideoListener (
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
        // Returning false leaves Glide free to apply its default failure behaviour, such as an
        // error drawable, to the target.
        return false
    }

    override fun onResourceReady(
        resource: Drawable?,
        model: Any?,
        target: Target<Drawable>?,
        dataSource: DataSource?,
        isFirstResource: Boolean
    ): Boolean {
        // This styling happens only on success; after a failure the image view keeps whatever
        // styling it already had.
        imageView.applyMediumCornerRadius()
        imageView.scaleType = ImageView.ScaleType.CENTER_CROP
        progressBar.gone()
        playPauseLayout.visible()
        // Returning false hands the drawable back to Glide, which then sets it on the target
        // itself.
        return false
    }
}
