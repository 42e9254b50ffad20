/*
 * Copies download progress values from an Int? flow into the circular indicator, and ignores null
 * values so the last shown progress stays.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.flow.FlowCollector

internal class LessonDetailSoundOnlyFragmentProgressCollector(
    private val lessonDownloadProgress: CircularProgressIndicator
) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        value ?: return
        lessonDownloadProgress.progress = value
    }
}
