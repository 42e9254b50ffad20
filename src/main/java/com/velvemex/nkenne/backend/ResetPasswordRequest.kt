/*
 * Asks the service to reset the password for the given email, wrapping its status reply in
 * Result.Success without catching exceptions.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse

class ResetPasswordRequest(private val service: SharedWebService, private val email: String) {
    suspend operator fun invoke(): Result<StatusMessageResponse> {
        return Result.Success(service.serviceUtil.resetPassword(email))
    }
}
