package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.safeApiCall
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.JsonPrimitive

/**
 * Social sign-in. Posts the provider's identity claims; on success, the returned user
 * object is written to local preferences so the rest of the app can read it.
 */
suspend fun socialSignIn(
    service: SharedWebService,
    fullname: String,
    email: String,
    uuid: String,
    provider: String,
    imageUrl: String,
    referralId: Long?,
): Result<AuthenticationResponse> {
    // Wire keys differ from the parameter names (imagePath, ReferralId). A null referralId is sent
    // as JSON null, so the key is always present.
    val body = JsonObject(
        mapOf(
            "fullname" to JsonPrimitive(fullname),
            "email" to JsonPrimitive(email),
            "uuid" to JsonPrimitive(uuid),
            "provider" to JsonPrimitive(provider),
            "imagePath" to JsonPrimitive(imageUrl),
            "ReferralId" to JsonPrimitive(referralId),
        )
    )

    // Failures come back as the wrapped result. Preferences are written only when status is true
    // and a user is present.
    return safeApiCall { Result.Success(service.serviceUtil.socialSignIn(body)) }.also { result ->
        if (result is Result.Success && result.data.status && result.data.user != null) {
            service.sharedPrefHelper.insertUser(result.data.user)
        }
    }
}
