/*
 * Through sharedPrefHelper, saves the given lesson's id as the one currently playing and flags
 * that a lesson was played.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import com.velvemex.nkenne.data.Lesson

suspend fun AllLessonFragment.saveLessonPlayback(lesson: Lesson) {

    with(sharedPrefHelper) {
        val index = allLesson.indexOf(lesson)
        val playback = allLesson[index]

        saveCurrentLessonPlayingId(playback.id)
        saveIsUserLessonPlayed(true)
    }
}
