/*
 * Swaps an edit field's background as focus changes: secondary stroke while focused, gray stroke
 * otherwise.
 */
package com.velvemex.nkenne.extension

import com.google.android.material.textfield.TextInputEditText
import com.velvemex.nkenne.R

fun TextInputEditText.applyCustomFocusChangeListener() {
    // Replaces any focus listener already set on this view.
    setOnFocusChangeListener { view, b ->

        val drawable = if (b) {
            view.context.getDrawableCompat(R.drawable.normal_curve_drawable_with_secondary_stroke)
        } else {
            view.context.getDrawableCompat(R.drawable.curve_spacing_normal_with_gray_stroke_surface_background)
        }

        view.background = drawable

    }
}
