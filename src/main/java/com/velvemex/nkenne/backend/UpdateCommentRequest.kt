/*
 * Sends a caller-built JSON body to updateComment as it stands; nothing here adds or checks
 * fields, so the caller owns its keys.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse
import kotlinx.serialization.json.JsonObject

suspend fun updateCommentRequest(service: SharedWebService, body: JsonObject): Result<StatusMessageResponse> {
    return Result.Success(service.serviceUtil.updateComment(body))
}
