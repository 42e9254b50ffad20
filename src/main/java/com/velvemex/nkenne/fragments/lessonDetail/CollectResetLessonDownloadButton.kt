/*
 * Collects resetLessonDownloadButton from the activity view model into a DownloadResetCollector
 * that restores the download icon; the image view comes before the progress indicator here.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.progressindicator.CircularProgressIndicator

suspend fun LessonDetailFragment.collectResetLessonDownloadButton(downloadLessonImageView: ImageView, lessonDownloadProgress: CircularProgressIndicator, rootView: ViewGroup) {
    mainActivityViewModel.resetLessonDownloadButton.collect(DownloadResetCollector(downloadLessonImageView, lessonDownloadProgress, rootView))
}
