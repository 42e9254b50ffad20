/*
 * Forwards a lesson list to applyLessonPlayables without doing anything else.
 */
package com.velvemex.nkenne.fragments.main

import com.velvemex.nkenne.data.Lesson

private fun MainFragmentViewModel.applyLessons(lessons: List<Lesson>) {
    applyLessonPlayables(lessons)
}
