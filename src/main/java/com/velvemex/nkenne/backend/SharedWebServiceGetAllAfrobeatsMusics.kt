/*
 * Fetches the Afrobeats music list through serviceUtil with no parameters and returns it as
 * Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AllAfrobeatsMusicsResponse
import com.velvemex.nkenne.data.Result

suspend fun SharedWebService.getAllAfrobeatsMusicsResult(): Result<AllAfrobeatsMusicsResponse> {
    return Result.Success(serviceUtil.getAllAfrobeatsMusics())
}
