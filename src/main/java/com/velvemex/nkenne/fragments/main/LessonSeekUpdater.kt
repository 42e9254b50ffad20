/*
 * Collects the activity view model's updateLessonSeekValue flow into an UpdateLessonSeekCollector
 * for this fragment.
 */
package com.velvemex.nkenne.fragments.main

internal class LessonSeekUpdater(
    private val fragment: MainFragment
) {
    suspend operator fun invoke() {
        fragment.activityViewModel.updateLessonSeekValue.collect(
    UpdateLessonSeekCollector(fragment)
)
    }
}
