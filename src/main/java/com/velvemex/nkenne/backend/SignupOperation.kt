/*
 * Builds the signup JSON from the user's details and sends it through SignupCall inside
 * safeApiCall. It saves the returned user in shared preferences only when the result is a success,
 * the reply's status is true and the reply carries a user.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.safeApiCall

import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

internal class SignupOperation(
    private val fullname: String,
    private val email: String,
    private val password: String,
    private val referralId: Long?,
    private val service: SharedWebService
) {
    suspend operator fun invoke(): Result<AuthenticationResponse> {
        // A null referralId becomes JSON null through JsonPrimitive, so the ReferralId key is
        // always sent.
        val body = JsonObject(
            mapOf(
                "fullname" to JsonPrimitive(fullname),
                "email" to JsonPrimitive(email),
                "password" to JsonPrimitive(password),
                "ReferralId" to JsonPrimitive(referralId),
            )
        )
        // Store the user locally when the signup succeeded
        return safeApiCall { SignupCall(service,body)() }.apply { if (this is Result.Success && data.status && data.user != null) {
            service.sharedPrefHelper.insertUser(data.user)
        } }
    }
}
