/*
 * Sends a progress event JSON body for the given id through the shared service and returns the
 * reply as a success, leaving exception handling to callers.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.ProgressEventResponse
import com.velvemex.nkenne.data.Result

import kotlinx.serialization.json.JsonObject

internal class SendProgressEventCall(
    private val service: SharedWebService,
    private val id: Long,
    private val jsonBody: JsonObject
) {
    suspend operator fun invoke(): Result<ProgressEventResponse> {
        return Result.Success(service.serviceUtil.sendProgressEvent(id,jsonBody))
    }
}
