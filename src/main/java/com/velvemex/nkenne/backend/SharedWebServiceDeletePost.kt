/*
 * Deletes the post with postId through serviceUtil and returns its status reply as Result.Success;
 * exceptions reach the caller.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse

suspend fun SharedWebService.deletePostResult(
    postId: Long
): Result<StatusMessageResponse> {
    return Result.Success(serviceUtil.deletePost(postId))
}
