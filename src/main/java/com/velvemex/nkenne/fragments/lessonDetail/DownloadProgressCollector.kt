/*
 * Copies each non-null download progress value onto the indicator; null values are skipped, so the
 * last progress stays shown.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.flow.FlowCollector

class DownloadProgressCollector(private val lessonDownloadProgress: CircularProgressIndicator) : FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        val emittedValue = value ?: return
        lessonDownloadProgress.progress = emittedValue
    }
}
