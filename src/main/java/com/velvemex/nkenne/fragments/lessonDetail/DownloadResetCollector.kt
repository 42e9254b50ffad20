/*
 * Returns the lesson download control to its idle state on each non-null emission: the download
 * icon reappears tinted with the on-surface color, and the progress indicator is hidden, put back
 * into indeterminate mode and set to zero.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.visible
import kotlinx.coroutines.flow.FlowCollector

class DownloadResetCollector(private val downloadLessonImageView: ImageView, private val lessonDownloadProgress: CircularProgressIndicator, private val rootView: ViewGroup) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        value ?: return
        downloadLessonImageView.imageTintList = rootView.context.backgroundTint(R.color.color_on_surface)
        downloadLessonImageView.setImageResource(R.drawable.download_icon)
        downloadLessonImageView.visible()
        lessonDownloadProgress.gone()
        lessonDownloadProgress.isIndeterminate = true
        // Progress is cleared so that a later determinate display does not begin at the previous
        // run's value.
        lessonDownloadProgress.progress = 0
    }
}
