/*
 * Signs a user in with email and password, wraps the service's login reply in a Result, and stores
 * the returned user locally only when the login succeeds.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.safeApiCall
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

class LoginFlow(private val service: SharedWebService, private val email: String, private val password: String) {
    suspend operator fun invoke(): Result<AuthenticationResponse> {
        // The request body holds just the email and password fields, passed through unchanged as
        // JSON strings.
        val loginBody = JsonObject(
            mapOf(
                "email" to JsonPrimitive(email),
                "password" to JsonPrimitive(password)
            )
        )

        val apiResponse = safeApiCall { Result.Success(service.serviceUtil.login(loginBody)) }

        // Persist the signed-in user only when the backend reports success and returns one
        if (apiResponse is Result.Success) {
            if (apiResponse.data.status && apiResponse.data.user != null) {
                service.sharedPrefHelper.insertUser(apiResponse.data.user)
            }
        }

        // Errors are only printed, not stored or rethrown, so the caller still receives the same
        // Error result to handle.
        if (apiResponse is Result.Error){
            apiResponse.exception.printStackTrace()
        }
        return apiResponse
    }
}
