/*
 * Submits a new post as one multipart request. Text fields arrive as ready-made request bodies,
 * and images and audio arrive as file parts. All of them go to the service in a single call, whose
 * reply is wrapped as a success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AddSharePostResponse
import com.velvemex.nkenne.data.Result
import okhttp3.MultipartBody
import okhttp3.RequestBody

internal class CreatePostCall(
    private val service: SharedWebService,
    private val idRequestBody: RequestBody,
    private val descriptionRequestBody: RequestBody,
    private val topicRequestBody: RequestBody,
    private val audioFileDurationRequestBody: RequestBody,
    private val questionRequestBody: RequestBody?,
    private val questionOptionRequestBodies: List<MultipartBody.Part>?,
    private val imageFileMultiparts: List<MultipartBody.Part>,
    private val audioFileMultipart: MultipartBody.Part?,
    ) {
    suspend operator fun invoke(): Result<AddSharePostResponse> {
        // A null list of question option parts is sent as an empty list. A null question body or
        // null audio part is passed on as null. The image part list is never null.
        return Result.Success(
            service.serviceUtil.createPost(
                userId = idRequestBody,
                description = descriptionRequestBody,
                topic = topicRequestBody,
                audioDuration = audioFileDurationRequestBody,
                questionBody = questionRequestBody,
                questionOptionBody = questionOptionRequestBodies ?: emptyList(),
                contentMultipartBody = imageFileMultiparts,
                audioMultipartBody = audioFileMultipart
            )
        )
    }
}
