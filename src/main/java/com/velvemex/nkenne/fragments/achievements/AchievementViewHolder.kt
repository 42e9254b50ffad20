/*
 * Renders one badge row. bind loads the badge image through Picasso into an anonymous Target,
 * grays the bitmap when the user lacks the badge, sets the name text and sends clicks to the
 * SingleItemCallback. Holders come only from create, which inflates single_achievement_design, and
 * the adapter calls bind once per position.
 */
package com.velvemex.nkenne.fragments.achievements

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.ColorMatrix
import android.graphics.ColorMatrixColorFilter
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.util.SingleItemCallback

class AchievementViewHolder private constructor(
    view: View,
    private val actionHandler: SingleItemCallback<Badge>,
    private val picasso: Picasso
) : RecyclerView.ViewHolder(view) {
    fun bind(achievement: Badge, isUserHave: Boolean) {
        val layout = itemView
        val maskImageView =
            layout.findViewById<ImageView>(R.id.single_achievement_design_item_mask_image_view)
        // The bitmap arrives later through these callbacks, which use the maskImageView and
        // isUserHave captured in this bind call.
        picasso.load(achievement.imagePath).into(
            object : Target {
                override fun onBitmapLoaded(bitmap: Bitmap?, from: Picasso.LoadedFrom?) {
                    bitmap?.also {
                        // FIT_XY stretches the bitmap to fill the view on both axes and ignores
                        // its aspect ratio.
                        maskImageView.scaleType = ImageView.ScaleType.FIT_XY
                        // Badges the user hasn't earned are shown in grayscale
                        val image = when (!isUserHave) {
                            true -> getGrayScaleImage(it)
                            false -> it
                        }
                        maskImageView.setImageBitmap(image)
                    }
                }

                // On a failed load nothing is set, so the view keeps whatever image it already
                // had.
                override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {

                }

                override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
                }
            }
        )
        layout.findViewById<MaterialTextView>(R.id.single_achievement_design_item_name_text_view).text =
            achievement.badgeName
        // Each bind replaces the row's listener, so a click always reports the badge bound most
        // recently.
        layout.setOnClickListener { actionHandler.onItemClick(achievement) }
    }

    /**
     * Returns a new ARGB_8888 bitmap the same size as src and leaves src unchanged. It draws src
     * through a zero-saturation color matrix, so each pixel keeps its alpha and its color
     * collapses to gray. A new bitmap is allocated on every call.
     */
    internal fun getGrayScaleImage(src: Bitmap): Bitmap {
        val bmOut = Bitmap.createBitmap(src.width, src.height, Bitmap.Config.ARGB_8888)
        val c = Canvas(bmOut)
        val paint = Paint()
        paint.isAntiAlias = true
        val cm = ColorMatrix()
        // Saturation 0 removes all color, while a value of 1 would leave colors unchanged.
        cm.setSaturation(0f)
        val f = ColorMatrixColorFilter(cm)
        paint.colorFilter = f
        // Drawing at the origin into a bitmap of the same size covers the output exactly, with no
        // scaling.
        c.drawBitmap(src, 0f, 0f, paint)
        return bmOut
    }

    companion object {
        fun create(
            parent: ViewGroup,
            actionHandler: SingleItemCallback<Badge>,
            picasso: Picasso
        ): AchievementViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.single_achievement_design, parent, false)
            return AchievementViewHolder(view, actionHandler, picasso)
        }
    }
}
