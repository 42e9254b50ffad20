/*
 * Looks up the stored lesson matching the given lesson's id.
 */
package com.velvemex.nkenne.activities.main

import com.velvemex.nkenne.data.Lesson

suspend fun MainActivityViewModel.saveLesson(lesson: Lesson) = lessonDao.get(lesson.id)
