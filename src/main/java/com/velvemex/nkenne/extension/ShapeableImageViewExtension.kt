/*
 * Rounds all corners of a ShapeableImageView by a dimension resource; the two functions differ
 * only in which dimension they read.
 */
package com.velvemex.nkenne.extension

import com.google.android.material.imageview.ShapeableImageView
import com.google.android.material.shape.ShapeAppearanceModel
import com.velvemex.nkenne.R

fun ShapeableImageView.applyMediumCornerRadius() {
    // A fresh model replaces any earlier shape appearance.
    val shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(resources.getDimensionPixelSize(R.dimen.margin_medium).toFloat())
    setShapeAppearanceModel(shapeAppearanceModel)
}

fun ShapeableImageView.applyNormalCornerRadius() {
    val shapeAppearanceModel = ShapeAppearanceModel().withCornerSize(resources.getDimensionPixelSize(R.dimen.spacing_normal).toFloat())
    setShapeAppearanceModel(shapeAppearanceModel)
}
