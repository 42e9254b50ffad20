/*
 * Reads a lesson by numeric id from the view model's lesson DAO.
 */
package com.velvemex.nkenne.activities.main

import com.velvemex.nkenne.data.Lesson

suspend fun loadTempLesson(model: MainActivityViewModel, lessonId: Long): Lesson? = model.lessonDao.get(lessonId)
