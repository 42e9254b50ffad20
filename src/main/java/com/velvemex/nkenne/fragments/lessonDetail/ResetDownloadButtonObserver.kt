/*
 * Connects the view model's reset-button flow to the idle-state collector. Null values are
 * filtered out, so only non-null emissions reset the button, and observe suspends while collection
 * runs.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.view.View
import android.widget.ImageView

import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.flow.filterNotNull

internal class ResetDownloadButtonObserver(
    private val fragment: LessonDetailSoundOnlyFragment,
    private val imageView: ImageView,
    private val indicator: CircularProgressIndicator?,
    private val view: View,
) {
    suspend fun observe() {
        fragment.mainActivityViewModel.resetLessonDownloadButton.filterNotNull().collect(
            ResetDownloadButtonCollector(imageView, indicator, view)
        )
    }
}
