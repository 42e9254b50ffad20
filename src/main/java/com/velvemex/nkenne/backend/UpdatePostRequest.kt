/*
 * Forwards postId, description and topic to updatePost and returns its status reply as
 * Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse

suspend fun updatePostRequest(
    service: SharedWebService,
    postId: Long,
    description: String,
    topic: String
): Result<StatusMessageResponse> {
    // Named arguments keep the two String parameters from being swapped.
    return Result.Success(service.serviceUtil.updatePost(
        postId = postId,
        description = description,
        topic = topic
    ))
}
