/*
 * Handles the start of a lesson download: a non-null emission hides the download icon and shows
 * the progress indicator in indeterminate mode.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.widget.ImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.visible
import kotlinx.coroutines.flow.FlowCollector

class DownloadStartedCollector(private val lessonDownloadProgress: CircularProgressIndicator, private val downloadLessonImageView: ImageView) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // A null emission switches the indicator back to determinate mode at zero
        value ?: run {
            lessonDownloadProgress.isIndeterminate = false
            lessonDownloadProgress.progress = 0
            return
        }
        // Hiding the icon leaves only the indicator visible until the done or reset collector
        // shows the icon again.
        downloadLessonImageView.gone()
        lessonDownloadProgress.isIndeterminate = true
        lessonDownloadProgress.visible()
    }
}
