/*
 * Posts a comment body through the service and wraps the returned response in Result.Success; no
 * failure result is built here.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.PostCommentResponse
import com.velvemex.nkenne.data.Result
import kotlinx.serialization.json.JsonObject

suspend fun addCommentResult(service: SharedWebService,body: JsonObject): Result<PostCommentResponse> {
    val result = service.serviceUtil.addComment(body)
    return Result.Success(result)
}
