/*
 * Puts the lesson download button into its finished state on each emitted Unit: it hides the
 * optional progress indicator, shows the done icon tinted light gray, and marks the fragment as
 * downloaded.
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

internal class LessonDownloadDoneCollector(
    private val indicator: CircularProgressIndicator?,
    private val imageView: ImageView,
    private val view: View,
    private val fragment: LessonDetailSoundOnlyFragment,
) : FlowCollector<Unit> {
    override suspend fun emit(value: Unit) {
        indicator?.gone()
        imageView.imageTintList = view.context.backgroundTint(R.color.color_other_light_gray)
        imageView.setImageResource(R.drawable.download_done_icon)
        imageView.visible()
        // Each emission sets this flag to true, and nothing in this collector clears it.
        fragment.isLessonDownloaded = true
    }
}
