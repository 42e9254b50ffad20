/*
 * Wraps one block-or-unblock request: the stored JSON body goes to the service unchanged, and its
 * reply comes back wrapped as a success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse
import kotlinx.serialization.json.JsonObject

internal class BlockUnblockUserCall(
    private val service: SharedWebService,
    private val jsonBody: JsonObject
) {
    suspend operator fun invoke(): Result<StatusMessageResponse> {
        return Result.Success(service.serviceUtil.blockUser(jsonBody))
    }
}
