/*
 * Forwards id and postId to unSavePost and wraps the reply as success; thrown errors reach the
 * caller uncaught.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse

suspend fun unSavePostRequest(service: SharedWebService, id: Long, postId: Long): Result<StatusMessageResponse>{
    return Result.Success(service.serviceUtil.unSavePost(id, postId))
}
