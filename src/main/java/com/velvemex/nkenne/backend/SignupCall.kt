/*
 * Sends a prepared signup JSON body to the shared service and wraps the authentication reply as a
 * success; thrown errors are not caught here.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Result

import kotlinx.serialization.json.JsonObject

internal class SignupCall(
    private val service: SharedWebService,
    private val signupBody: JsonObject
) {
    suspend operator fun invoke(): Result<AuthenticationResponse> {
        return Result.Success(service.serviceUtil.signup(signupBody))
    }
}
