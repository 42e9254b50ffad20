/*
 * Returns the lesson download button to its idle state on each emitted Unit. It shows the download
 * icon in the on-surface tint, hides the indicator, and resets it to indeterminate with zero
 * progress.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.view.View
import android.widget.ImageView

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.visible

import kotlinx.coroutines.flow.FlowCollector

internal class ResetDownloadButtonCollector(
    private val imageView: ImageView,
    private val indicator: CircularProgressIndicator?,
    private val view: View,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        imageView.imageTintList = view.context.backgroundTint(R.color.color_on_surface)
        imageView.setImageResource(R.drawable.download_icon)
        imageView.visible()
        // The constructor accepts a null indicator, but a null one throws here on the first
        // emission.
        indicator!!.gone()
        indicator.isIndeterminate = true
        indicator.progress = 0
    }
}
