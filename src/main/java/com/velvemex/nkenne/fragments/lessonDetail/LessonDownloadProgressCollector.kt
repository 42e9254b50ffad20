/*
 * Turns nullable progress values into the indicator's state. null hides it. A negative value shows
 * an indeterminate spinner. Any other value shows a determinate, animated bar at that value.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.google.android.material.progressindicator.CircularProgressIndicator
import kotlinx.coroutines.flow.FlowCollector

internal class LessonDownloadProgressCollector(private val progressIndicator: CircularProgressIndicator) :
    FlowCollector<Int?> {
    override suspend fun emit(value: Int?) {
        if (value == null) progressIndicator.hide()
        else {
            with(progressIndicator) {
                // For example, -1 makes the spinner indeterminate, while 40 clears indeterminate
                // mode and shows 40.
                setIndeterminate(value < 0)
                setProgressCompat(value, true)
                show()
            }
        }
    }
}
