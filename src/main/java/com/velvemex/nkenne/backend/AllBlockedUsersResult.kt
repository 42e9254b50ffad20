/*
 * Fetches the blocked-users response for the given id from the service and returns it as success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AllBlockedResponse
import com.velvemex.nkenne.data.Result

suspend fun allBlockedUsersResult(service: SharedWebService,id:Long): Result<AllBlockedResponse> {
    val response = service.serviceUtil.allBlockUsers(id)
    return Result.Success(response)
}
