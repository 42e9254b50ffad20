/*
 * Forwards id and then postId to serviceUtil.deletePostReaction and returns its status reply as
 * Result.Success; exceptions reach the caller.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse

suspend fun SharedWebService.deletePostReactionResult(
    id: Long,
    postId: Long
): Result<StatusMessageResponse> {
    return Result.Success(serviceUtil.deletePostReaction(id, postId))
}
