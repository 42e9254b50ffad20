/*
 * Shares a post by handing four prebuilt OkHttp request bodies (id, post id, description and
 * topic) to the shared service in that order and wrapping the reply as a success; errors are not
 * caught here.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AddSharePostResponse
import com.velvemex.nkenne.data.Result

import okhttp3.RequestBody

internal class SharedPostCall(
    private val service: SharedWebService,
    private val idRequestBody: RequestBody,
    private val postIdRequestBody: RequestBody,
    private val descriptionRequestBody: RequestBody,
    private val topicRequestBody: RequestBody
) {
    suspend operator fun invoke(): Result<AddSharePostResponse> {
        return Result.Success(service.serviceUtil.sharedPost(idRequestBody,postIdRequestBody,descriptionRequestBody,topicRequestBody))
    }
}
