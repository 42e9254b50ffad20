/*
 * Advances the concept progress ring by one and cancels the concept coroutines once the ring has
 * reached the target count.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.google.android.material.progressindicator.CircularProgressIndicator

import kotlinx.coroutines.cancelChildren

fun LessonDetailSoundOnlyFragment.updateConceptProgress(
    conceptProgressIndicator: CircularProgressIndicator, concept: Int
) {
    // Example: with concept 5 and progress 5 the children are cancelled, yet the increment below
    // still runs.
    if (conceptProgressIndicator.progress >= concept) {
        conceptsCoroutineScope.coroutineContext.cancelChildren()
    }
    conceptProgressIndicator.progress += 1
}
