/*
 * Adapts a View.OnClickListener to MainFragment.handleThirdClick, forwarding a stored container
 * and ten views plus the clicked view. The views are held as image3, image4, label3, label4,
 * unlike the pairwise order of the other two listeners, and are passed in that same order.
 */
package com.velvemex.nkenne.fragments.main

import android.view.View
import android.widget.ImageView
import com.google.android.material.textview.MaterialTextView

class MainFragmentOnClickLambda3(
    private val fragment: MainFragment,
    private val container: View,
    private val image1: ImageView,
    private val label1: MaterialTextView,
    private val image2: ImageView,
    private val label2: MaterialTextView,
    private val image3: ImageView,
    private val image4: ImageView,
    private val label3: MaterialTextView,
    private val label4: MaterialTextView,
    private val image5: ImageView,
    private val label5: MaterialTextView
) : View.OnClickListener {
    override fun onClick(v: View) = fragment.handleThirdClick(
        container, image1, label1, image2, label2, image3, image4,
        label3, label4, image5, label5, v
    )
}
