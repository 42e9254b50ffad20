/*
 * Steps the phrases progress ring toward the target count and cancels the phrases coroutines once
 * it is reached, then prints the current value.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.google.android.material.progressindicator.CircularProgressIndicator

import kotlinx.coroutines.cancelChildren

fun LessonDetailSoundOnlyFragment.updatePhrasesProgress(
    phrasesProgressIndicator: CircularProgressIndicator, phrases: Int
) {
    // Unlike the other counters, progress only grows while below the target: with phrases 3,
    // progress 2 becomes 3, while progress 3 cancels and stays 3.
    if (phrasesProgressIndicator.progress >= phrases) {
        phrasesCoroutineScope.coroutineContext.cancelChildren()
    } else {
        phrasesProgressIndicator.progress += 1
    }
    println(
        "progress for phrasesProgressIndicator ${phrasesProgressIndicator.progress}"
    )
}
