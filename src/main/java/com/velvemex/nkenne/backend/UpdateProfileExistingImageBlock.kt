/*
 * Updates a profile while keeping the stored picture. Request bodies the caller has already built
 * are forwarded unchanged, invoke turns the id and coordinates into text parts, and the reply is
 * wrapped in Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.User
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("LongParameterList")
internal class UpdateProfileExistingImageBlock internal constructor(
    private val service: SharedWebService,
    private val id: Long,
    private val fullNameRequestBody: RequestBody,
    private val addressRequestBody: RequestBody,
    private val interestsRequestBody: RequestBody,
    private val learningPurposeRequestBody: RequestBody,
    private val nativeLanguageRequestBody: RequestBody,
    private val learningLanguageRequestBody: RequestBody,
    private val user: User,
    private val latitude: Double?,
    private val longitude: Double?
) {
    /**
     * The path sent is whatever follows the first slash of user.imagePath: "users/7/a.jpg" gives
     * "7/a.jpg", a path with no slash is sent whole, and a null path leaves the part out. An
     * exception from profileUpdate is not caught here and leaves invoke.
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
            // "0": the user's current image path is sent instead of a file
            imageChanged = "0".toRequestBody(),
            newImagePath = user.imagePath?.substringAfter("/")?.toRequestBody(),
            latitude = latitude?. toString()?.toRequestBody(),
            longitude = longitude?. toString()?.toRequestBody()
        )
    )
}
