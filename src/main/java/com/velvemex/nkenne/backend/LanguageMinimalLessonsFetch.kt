/*
 * Fetches one language's minimal lessons through the shared web service as a suspending callable
 * and wraps the list in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.MinimalLesson
import com.velvemex.nkenne.data.Result

internal class LanguageMinimalLessonsFetch(private val service: SharedWebService,
    private val languageId: Long){
    suspend operator fun invoke(): Result<List<MinimalLesson>>{
        return Result.Success(service.serviceUtil.languageMinimalLessons(languageId))
    }
}
