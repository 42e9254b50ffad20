/*
 * Adds a view to a supported container, centred and sized to wrap its content, using the
 * layout-params class that matches the container type.
 */
package com.velvemex.nkenne.extension

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout

fun ViewGroup.addViewAtCenter(view: View) {
    // A view that is already a child is left alone, so repeated calls add nothing.
    if (indexOfChild(view) != -1) return

    // Only LinearLayout, FrameLayout, CoordinatorLayout and their subclasses match; any other
    // group throws before adding.
    val params = when (this) {
        is LinearLayout -> LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
        is FrameLayout -> FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
        is CoordinatorLayout -> CoordinatorLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT).apply { gravity = Gravity.CENTER }
        else -> throw IllegalArgumentException("Unknown View Group passed")
    }

    addView(view, params)
}
