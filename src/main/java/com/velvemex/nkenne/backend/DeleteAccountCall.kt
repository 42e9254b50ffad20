/*
 * Deletes the account of the user with the given id through the service and returns the status
 * reply as a success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse

internal class DeleteAccountCall(
    private val service: SharedWebService,
    private val id: Long
) {
    suspend operator fun invoke(): Result<StatusMessageResponse> {
        return Result.Success(service.serviceUtil.deleteUser(id))
    }
}
