/*
 * Returns a lambda that builds a new SingleInnerLessonFragment each time it is called, from the
 * lesson, its index, size and fragment.picasso.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.fragments.main.lesson.innerLesson.SingleInnerLessonFragment

fun lessonFragmentProvider(lesson: Lesson, index: Int, size: Int, fragment: AllLessonFragment): () -> SingleInnerLessonFragment = {
    SingleInnerLessonFragment(lesson, index, size, fragment.picasso)
}
