package com.velvemex.nkenne.fragments.main.lesson.all

import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.fragments.main.lesson.innerLesson.SingleInnerLessonFragment

/**
 * The returned lambda keeps a reference to the fragment and reads fragment.picasso only when it is
 * called, not when the provider is created.
 */
fun lessonFragmentProviderAlt(lesson: Lesson, index: Int, size: Int, fragment: AllLessonFragment): () -> SingleInnerLessonFragment = {
    SingleInnerLessonFragment(lesson, index, size, fragment.picasso)
}
