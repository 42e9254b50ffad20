/*
 * Loads the followers list for the given id from the service and wraps it as success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.data.Result

suspend fun allFollowersPeoplesResult(service: SharedWebService,id:Long):Result<List<MinimalUser>>{
    val response = service.serviceUtil.followersPeoples(id)
    return Result.Success(response)
}
