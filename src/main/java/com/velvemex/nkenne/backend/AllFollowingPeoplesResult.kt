/*
 * Loads the following list for the given id from the service and wraps it as success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.data.Result

suspend fun allFollowingPeoplesResult(service: SharedWebService,id:Long):Result<List<MinimalUser>>{
    val response = service.serviceUtil.followingPeoples(id)
    return Result.Success(response)
}
