/*
 * Fetches flash cards for the lessons named by lessonIds, a string passed unchanged to the
 * service, and wraps them in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.FlashCard
import com.velvemex.nkenne.data.Result

internal class LessonFlashCardsFetch(private val service: SharedWebService,
private val lessonIds: String) {
    suspend operator fun invoke(): Result<List<FlashCard>>{
        return Result.Success(service.serviceUtil.lessonFlashCards(lessonIds))
    }
}
