/*
 * Adapts a View.OnClickListener to MainFragment.handleSecondClick. It holds a container view and
 * five image and label pairs captured at construction. On each click it forwards them, followed by
 * the clicked view, to that handler.
 */
package com.velvemex.nkenne.fragments.main

import android.view.View
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView

class MainFragmentOnClickLambda2(
    private val fragment: MainFragment,
    private val container: View,
    private val image1: ImageView,
    private val label1: MaterialTextView,
    private val image2: ImageView,
    private val label2: MaterialTextView,
    private val image3: ImageView,
    private val label3: MaterialTextView,
    private val image4: ImageView,
    private val label4: MaterialTextView,
    private val image5: ImageView,
    private val label5: MaterialTextView
) : View.OnClickListener {
    /**
     * The clicked view v is passed last, after the eleven stored views.
     */
    override fun onClick(v: View) = fragment.handleSecondClick(
        container, image1, label1, image2, label2, image3, label3,
        image4, label4, image5, label5, v
    )
}
