/*
 * Updates a profile together with a new picture. The caller supplies the image as a multipart part
 * and the text fields as ready request bodies, while invoke adds the id, the image flag and the
 * coordinates as text parts.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Result
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

@Suppress("LongParameterList")
internal class UpdateProfileImageBlock internal constructor(
    private val service: SharedWebService,
    private val id: Long,
    private val imageFileMultipartBody: MultipartBody.Part,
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
     * No newImagePath is passed, because the file part carries the image. A null latitude or
     * longitude is sent as a null part, and a failing request throws out of invoke instead of
     * producing a non-success Result.
     */
    suspend operator fun invoke(): Result<AuthenticationResponse> = Result.Success(
        service.serviceUtil.profileUpdate(
            id = id.toString().toRequestBody(),
            file = imageFileMultipartBody,
            fullName = fullNameRequestBody,
            address = addressRequestBody,
            interests = interestsRequestBody,
            learningPurpose = learningPurposeRequestBody,
            nativeLanguage = nativeLanguageRequestBody,
            learningLanguage = learningLanguageRequestBody,
            // "1": a new image file is uploaded
            imageChanged = "1".toRequestBody(),
            latitude = latitude?. toString()?.toRequestBody(),
            longitude = longitude?. toString()?.toRequestBody()
        )
    )
}
