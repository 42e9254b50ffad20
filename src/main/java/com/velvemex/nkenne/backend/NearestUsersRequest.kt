/*
 * Loads users near the given latitude and longitude for user id, paged by offset, and always wraps
 * the list in Result.Success without catching exceptions.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.User

class NearestUsersRequest(private val service: SharedWebService, private val latitude: Double, private val longitude: Double,
                          private val id: Long, private val offset: Int) {
    suspend operator fun invoke(): Result<List<User>> {
        return Result.Success(service.serviceUtil.nearestUsers(latitude, longitude, id, offset))
    }
}
