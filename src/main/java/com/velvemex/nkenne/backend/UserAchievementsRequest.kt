/*
 * Wraps the service's user-achievements response for the given id in Result.Success; nothing here
 * catches exceptions, so they reach the caller.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.AchievementResponse
import com.velvemex.nkenne.data.Result

internal class UserAchievementsRequest(
    private val service: SharedWebService,
    private val id: Long
) {
    suspend fun fetch(): Result<AchievementResponse> {
        return Result.Success(service.serviceUtil.userAchievements(id))
    }
}
