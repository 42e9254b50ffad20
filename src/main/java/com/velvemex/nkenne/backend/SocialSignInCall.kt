/*
 * Passes the given body to the service's login method rather than signup, and wraps the
 * authentication reply as a success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Result

import kotlinx.serialization.json.JsonObject

internal class SocialSignInCall(
    private val service: SharedWebService,
    private val signupBody: JsonObject
) {
    suspend operator fun invoke(): Result<AuthenticationResponse> {
        return Result.Success(service.serviceUtil.login(signupBody))
    }
}
