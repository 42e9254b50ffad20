/*
 * Fetches a lesson through serviceUtil using lessonId and id and returns it as Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.Result

suspend fun SharedWebService.getLessonByIdResult(
    lessonId: Long,
    id: Long
): Result<Lesson> {
    return Result.Success(serviceUtil.getLessonById(lessonId, id))
}
