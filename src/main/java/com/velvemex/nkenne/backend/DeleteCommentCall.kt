/*
 * Deletes one comment, identified by its own id, its post id and the user id together, and returns
 * the service's status reply as a success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse

internal class DeleteCommentCall(
    private val service: SharedWebService,
    private val commentId: Long,
    private val postId: Long,
    private val id: Long,
) {
    suspend operator fun invoke(): Result<StatusMessageResponse> {
        // Named arguments keep the three Long ids from being swapped, since all share one type.
        return Result.Success(
            service.serviceUtil.deleteComment(
                commentId = commentId,
                postId = postId,
                userId = id
            )
        )
    }
}
