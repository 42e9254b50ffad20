/*
 * Collects lessonDownloadStarted from the activity view model into a DownloadStartedCollector that
 * swaps the download icon for the progress indicator.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.widget.ImageView
import com.google.android.material.progressindicator.CircularProgressIndicator

suspend fun LessonDetailFragment.collectLessonDownloadStarted(lessonDownloadProgress: CircularProgressIndicator, downloadLessonImageView: ImageView) {
    mainActivityViewModel.lessonDownloadStarted.collect(DownloadStartedCollector(lessonDownloadProgress, downloadLessonImageView))
}
