/*
 * Loads the learning-language list from the shared web service; with no catch here, any exception
 * from the call reaches the caller.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.Result

internal class LearningLanguagesFetch(private val service: SharedWebService) {
    suspend operator fun invoke(): Result<List<Language>> {
        return Result.Success(service.serviceUtil.learningLanguages())
    }
}
