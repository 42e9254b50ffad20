/*
 * Updates a profile without touching the picture, forwarding caller-built request bodies for the
 * text fields and wrapping the service reply in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Result
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("LongParameterList")
internal class UpdateProfileNoImageBlock internal constructor(
    private val service: SharedWebService,
    private val id: Long,
    private val fullNameRequestBody: RequestBody,
    private val addressRequestBody: RequestBody,
    private val interestsRequestBody: RequestBody,
    private val learningPurposeRequestBody: RequestBody,
    private val nativeLanguageRequestBody: RequestBody,
    private val learningLanguageRequestBody: RequestBody,
    private val latitude: Double?,
    private val longitude: Double?
) {
    /**
     * The id is sent as its decimal text, so 42 becomes "42". newImagePath is an explicit null to
     * go with the "-1" flag, and coordinates are turned into text only when present, so -3.25
     * becomes "-3.25". Errors from the call propagate out of invoke.
     */
    suspend operator fun invoke(): Result<AuthenticationResponse> = Result.Success(
        service.serviceUtil.profileUpdate(
            id = id.toString().toRequestBody(),
            fullName = fullNameRequestBody,
            address = addressRequestBody,
            interests = interestsRequestBody,
            learningPurpose = learningPurposeRequestBody,
            nativeLanguage = nativeLanguageRequestBody,
            learningLanguage = learningLanguageRequestBody,
            // "-1": no image is sent
            imageChanged = "-1".toRequestBody(),
            newImagePath = null,
            latitude = latitude?. toString()?.toRequestBody(),
            longitude = longitude?. toString()?.toRequestBody()
        )
    )
}
