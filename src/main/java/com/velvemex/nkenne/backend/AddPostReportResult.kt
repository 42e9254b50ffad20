/*
 * Sends a post report body to the service and wraps its status reply as success; anything the call
 * throws reaches the caller.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse
import kotlinx.serialization.json.JsonObject

suspend fun addPostReportResult(service: SharedWebService,loginBody: JsonObject): Result<StatusMessageResponse> {
    val result = service.serviceUtil.addPostReport(loginBody)
    return Result.Success(result)
}
