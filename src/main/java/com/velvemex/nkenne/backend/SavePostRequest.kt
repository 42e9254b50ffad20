/*
 * Saves a post by sending the caller-built JSON object, held as loginBody, to the service
 * unchanged and always returning Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse
import kotlinx.serialization.json.JsonObject

class SavePostRequest(private val service: SharedWebService, private val loginBody: JsonObject) {
    suspend operator fun invoke(): Result<StatusMessageResponse> {
        return Result.Success(service.serviceUtil.savePost(loginBody))
    }
}
