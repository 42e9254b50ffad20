/*
 * Fetches quick matches for one lesson and skill, taking the quickMatches list out of the service
 * response before wrapping it in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.QuickMatch
import com.velvemex.nkenne.data.Result

internal class LessonQuickMatchesFetch(private val service: SharedWebService,
private val lessonId: Long, private val skillId: Long) {
    suspend operator fun invoke(): Result<List<QuickMatch>>{
        return Result.Success(service.serviceUtil.lessonQuickMatch(lessonId, skillId).quickMatches)
    }
}
