/*
 * An observer that puts non-null text into the empty-posts label and makes it visible. A null
 * value leaves the label unchanged.
 */
package com.velvemex.nkenne.fragments.postListing

import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.extension.visible

internal class EmptyPostTextObserver(
    private val emptyPostTextView: MaterialTextView,
) : (String?) -> Unit {
    override fun invoke(text: String?) {
        text ?: return
        emptyPostTextView.apply {
            this.text = text
            visible()
        }
    }
}
