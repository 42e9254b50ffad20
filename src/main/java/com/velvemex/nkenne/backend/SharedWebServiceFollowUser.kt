/*
 * Sends the given JSON body unchanged to serviceUtil.followUser and returns its status reply as
 * Result.Success; exceptions reach the caller.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse

import kotlinx.serialization.json.JsonObject

suspend fun SharedWebService.followUserResult(
    jsonBody: JsonObject
): Result<StatusMessageResponse> {
    return Result.Success(serviceUtil.followUser(jsonBody))
}
