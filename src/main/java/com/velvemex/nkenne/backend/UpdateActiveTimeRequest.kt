/*
 * Calls updateActiveTime with the given id and wraps its reply, typed as AllBlockedResponse, in
 * Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AllBlockedResponse
import com.velvemex.nkenne.data.Result

suspend fun updateActiveTimeRequest(service: SharedWebService, id: Long): Result<AllBlockedResponse> {
    return Result.Success(service.serviceUtil.updateActiveTime(id))
}
