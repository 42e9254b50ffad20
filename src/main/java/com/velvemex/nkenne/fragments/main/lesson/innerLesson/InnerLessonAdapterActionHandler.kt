/*
 * Callbacks the lesson rows invoke for row taps, deletion and subscription purchase.
 */
package com.velvemex.nkenne.fragments.main.lesson.innerLesson

import com.velvemex.nkenne.data.Lesson

interface InnerLessonAdapterActionHandler {
    fun onItemClick(lesson: Lesson)

    fun onLessonDelete(lesson: Lesson)

    fun onSubscriptionButtonClick()
}
