/*
 * Connects the view model's download-done flow to the done-state collector for these views. Null
 * values are filtered out, so only non-null emissions change the button, and observe suspends
 * while collection runs.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.view.View
import android.widget.ImageView

import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.flow.filterNotNull

internal class LessonDownloadDoneObserver(
    private val fragment: LessonDetailSoundOnlyFragment,
    private val indicator: CircularProgressIndicator?,
    private val imageView: ImageView,
    private val view: View,
) {
    suspend fun observe() {
        fragment.mainActivityViewModel.lessonDownloadDone.filterNotNull().collect(
            LessonDownloadDoneCollector(indicator, imageView, view, fragment)
        )
    }
}
