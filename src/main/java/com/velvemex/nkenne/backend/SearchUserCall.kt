/*
 * Searches users by id and query through the shared service; only success is built here, so errors
 * surface as exceptions.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.User

internal class SearchUserCall(
    private val service: SharedWebService,
    private val id: Long,
    private val searchQuery: String
) {
    suspend operator fun invoke(): Result<List<User>> {
        return Result.Success(service.serviceUtil.searchUser(id,searchQuery))
    }
}
