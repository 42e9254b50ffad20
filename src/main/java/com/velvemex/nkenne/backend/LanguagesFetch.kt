/*
 * Loads the language list from the shared web service; invoke only ever returns Result.Success,
 * and thrown exceptions propagate.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.Result

internal class LanguagesFetch(private val service: SharedWebService) {
    suspend operator fun invoke(): Result<List<Language>> {
        return Result.Success(service.serviceUtil.languages())

    }
}
