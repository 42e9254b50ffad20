/*
 * Sends a post reaction body to the service's addUpdatePostReaction call and wraps the status
 * reply it returns in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse
import kotlinx.serialization.json.JsonObject

suspend fun addUpdatePostReactionResult(service: SharedWebService,loginBody: JsonObject): Result<StatusMessageResponse> {
    val result = service.serviceUtil.addUpdatePostReaction(loginBody)
    return Result.Success(result)
}
