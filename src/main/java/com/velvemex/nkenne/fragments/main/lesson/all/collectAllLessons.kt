package com.velvemex.nkenne.fragments.main.lesson.all

import com.velvemex.nkenne.data.Lesson

internal suspend fun collectAllLessons(fragment: AllLessonFragment, lessons: List<Lesson>) {
    // Only the first non-empty emission fills the list; later emissions are ignored.
    if (lessons.isNotEmpty() && fragment.allLesson.isEmpty()) {
        fragment.allLesson.addAll(lessons)
        fragment.setData(lessons)
    }
}
