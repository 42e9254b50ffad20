/*
 * Fetches the sound table entries for one language through the shared web service and wraps them
 * in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SoundTable

internal class LanguageSoundTableFetch(private val service: SharedWebService,
private val languageId: Long) {
    suspend operator fun invoke(): Result<List<SoundTable>>{
        return Result.Success(service.serviceUtil.languageSoundTable(languageId))
    }
}
