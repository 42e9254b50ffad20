/*
 * Loads a user as an AuthenticationResponse by userId and id, suspending on the shared web service
 * and returning Result.Success when the call completes.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Result

internal class UserFetch(private val service: SharedWebService, private val userId: Long,private val id: Long){
    suspend operator fun invoke(): Result<AuthenticationResponse>{
        return Result.Success(service.serviceUtil.getUser(userId, id))
    }
}
