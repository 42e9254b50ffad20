/*
 * Submits a review body through the service and returns the status reply paired with the given
 * user.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.StatusMessageResponse
import com.velvemex.nkenne.data.User
import kotlinx.serialization.json.JsonObject

suspend fun addReviewResult(
    user:User,
    service: SharedWebService,
    jsonBody: JsonObject): Result<Pair<User,StatusMessageResponse>> {
    val result = service.serviceUtil.addReview(jsonBody)
    // The user is not sent to the service; it is only echoed back beside the status.
    return Result.Success(Pair(user,result))
}
