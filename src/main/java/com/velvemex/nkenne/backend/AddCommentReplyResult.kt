package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.PostCommentResponse
import com.velvemex.nkenne.data.Result
import kotlinx.serialization.json.JsonObject

/**
 * Anything marking this as a reply must already be in body.
 */
suspend fun addCommentReplyResult(service: SharedWebService,body: JsonObject): Result<PostCommentResponse> {
    // Replies go through the same addComment call as top-level comments.
    val result = service.serviceUtil.addComment(body)
    return Result.Success(result)
}
