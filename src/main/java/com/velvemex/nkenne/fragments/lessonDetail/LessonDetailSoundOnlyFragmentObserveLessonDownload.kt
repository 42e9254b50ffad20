/*
 * Collects lessonDownloadStarted for as long as the calling coroutine runs. Each non-null value
 * hides the download icon and shows an indeterminate spinner.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.widget.ImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.visible

internal suspend fun LessonDetailSoundOnlyFragment.observeLessonDownload(
    lessonDownloadProgress: CircularProgressIndicator,
    downloadLessonImageView: ImageView
) {
    mainActivityViewModel.lessonDownloadStarted.collect {
        // A null value resets the indicator to determinate at zero but leaves the icon and
        // indicator visibility as they are.
        it ?: run {
            lessonDownloadProgress.isIndeterminate = false
            lessonDownloadProgress.progress = 0
            return@collect
        }
        downloadLessonImageView.gone()
        lessonDownloadProgress.isIndeterminate = true
        lessonDownloadProgress.visible()
    }
}
