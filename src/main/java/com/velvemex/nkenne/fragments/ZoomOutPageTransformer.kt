/*
 * Gives ViewPager2 pages a zoom-out effect. Pages within one width of the center shrink toward 85
 * percent and fade toward half opacity as they move away, and pages further out are fully
 * transparent.
 */
package com.velvemex.nkenne.fragments

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import kotlin.math.abs

class ZoomOutPageTransformer : ViewPager2.PageTransformer {
    private companion object {
        private const val MIN_SCALE = 0.85f
        private const val MIN_ALPHA = 0.5f
    }

    override fun transformPage(view: View, position: Float) {
        val pageWidth = view.width
        val pageHeight = view.height
        when {
            position < -1 -> view.alpha = 0F
            position <= 1 -> {
                // Modify the default slide transition to shrink the page as well
                val scaleFactor = (MIN_SCALE.coerceAtLeast(1 - abs(position)))
                val vertMargin = pageHeight * (1 - scaleFactor) / 2
                val horzMargin = pageWidth * (1 - scaleFactor) / 2
                view.translationX =
                    if (position < 0) {
                        horzMargin - vertMargin / 2
                    } else {
                        horzMargin + vertMargin / 2
                    }

                // Scale the page down (between MIN_SCALE and 1)
                view.scaleX = scaleFactor
                view.scaleY = scaleFactor

                // Fade the page relative to its size.
                view.alpha = (MIN_ALPHA + (((scaleFactor - MIN_SCALE) / (1 - MIN_SCALE)) * (1 - MIN_ALPHA)))
            }

            else -> {
                // Pages more than one width to the right are hidden, the same as those to the
                // left.
                view.alpha = 0F
            }
        }
    }
}
