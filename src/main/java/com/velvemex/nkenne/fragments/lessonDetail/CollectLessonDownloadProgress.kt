/*
 * Suspends for as long as the main activity's download-progress flow keeps emitting. Each value is
 * forwarded to a LessonDownloadProgressCollector, which shows, updates or hides the given
 * indicator.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.google.android.material.progressindicator.CircularProgressIndicator

suspend fun LessonDetailFragment.collectLessonDownloadProgress(progressIndicator: CircularProgressIndicator) {
    mainActivityViewModel.currentLessonDownloadProgress.collect(
        LessonDownloadProgressCollector(progressIndicator)
    )
}
