/*
 * Sends a profile update built from plain strings: each value becomes an OkHttp request body with
 * no media type, and the service's reply is wrapped in Result.Success. Unlike the other profile
 * blocks, it passes no full name, image flag or image.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Result
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("LongParameterList")
internal class UpdateProfileBlock internal constructor(
    private val service: SharedWebService,
    private val id: Long,
    private val address: String,
    private val interests: String,
    private val learningPurpose: String,
    private val nativeLanguage: String,
    private val learningLanguage: String,
    private val latitude: Double?,
    private val longitude: Double?
) {
    /**
     * A latitude of 12.5 becomes the part "12.5", and a null coordinate becomes a null part. An
     * exception thrown by profileUpdate escapes invoke instead of becoming a Result; a language of
     * "  " fails the takeIf check and turns into null.
     */
    suspend operator fun invoke(): Result<AuthenticationResponse> = Result.Success(
        service.serviceUtil.profileUpdate(
            id = id.toString().toRequestBody(),
            address = address.toRequestBody(),
            interests = interests.toRequestBody(),
            learningPurpose = learningPurpose.toRequestBody(),
            // Blank languages are left out of the request
            nativeLanguage = nativeLanguage.takeIf { it.isNotEmpty() && it.isNotBlank() }
                ?.toRequestBody(),
            learningLanguage = learningLanguage.takeIf { it.isNotEmpty() && it.isNotBlank() }
                ?.toRequestBody(),
            latitude = latitude?.toString()?.toRequestBody(),
            longitude = longitude?.toString()?.toRequestBody()
        )
    )
}
