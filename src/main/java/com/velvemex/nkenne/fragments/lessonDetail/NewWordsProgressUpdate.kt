/*
 * Advances the new-words progress ring by one and cancels the new-words coroutines once the ring
 * has reached the target count.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.google.android.material.progressindicator.CircularProgressIndicator

import kotlinx.coroutines.cancelChildren

fun LessonDetailSoundOnlyFragment.updateNewWordsProgress(
    newWordsProgressIndicator: CircularProgressIndicator?, newWords: Int
) {
    // The !! throws NullPointerException for a null indicator, so callers must pass a real view
    // despite the nullable parameter type.
    if (newWordsProgressIndicator?.progress!! >= newWords) {
        newWordsCoroutineScope.coroutineContext.cancelChildren()
    }
    newWordsProgressIndicator!!.progress += 1
}
