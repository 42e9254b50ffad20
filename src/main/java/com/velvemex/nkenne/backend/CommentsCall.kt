/*
 * Fetches the comments of one post by its id from the service and returns them wrapped as a
 * success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.PostCommentResponse
import com.velvemex.nkenne.data.Result

internal class CommentsCall(
    private val service: SharedWebService,
    private val postId: Long,
) {
    suspend operator fun invoke(): Result<PostCommentResponse> {
        return Result.Success(service.serviceUtil.comments(postId = postId))
    }
}
