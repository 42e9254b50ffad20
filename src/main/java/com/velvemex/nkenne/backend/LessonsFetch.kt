/*
 * Fetches lessons through the shared web service by languageId and id, passed in that order, and
 * wraps the list in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.Result

internal class LessonsFetch(private val service: SharedWebService,
    private val languageId: Long,private val id: Long) {
    suspend operator fun invoke(): Result<List<Lesson>>{
        return Result.Success(service.serviceUtil.lessons(languageId, id))
    }
}
