/*
 * Forwards a ready JSON token body to the service's updateToken call and wraps its reply in
 * Result.Success; a failing call throws instead.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse
import kotlinx.serialization.json.JsonObject

internal class UpdateTokenBlock(
    private val service: SharedWebService,
    private val tokenBody: JsonObject
) {
    suspend operator fun invoke(): Result<StatusMessageResponse> = Result.Success(
        service.serviceUtil.updateToken(
            body = tokenBody
        )
    )
}
