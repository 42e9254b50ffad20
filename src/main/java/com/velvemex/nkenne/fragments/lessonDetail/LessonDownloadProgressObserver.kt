/*
 * Sends every value from the view model's current download-progress flow to a progress collector
 * bound to the indicator, and observe suspends while collection runs.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.google.android.material.progressindicator.CircularProgressIndicator

internal class LessonDownloadProgressObserver(
    private val fragment: LessonDetailSoundOnlyFragment,
    private val indicator: CircularProgressIndicator,
) {
    suspend fun observe() {
        fragment.mainActivityViewModel.currentLessonDownloadProgress.collect(
            LessonDownloadProgressCollector(indicator)
        )
    }
}
