/*
 * Reports a user progress event to the backend through the shared web service; when the response
 * carries badges, it publishes the first one on showReward for observers to display.
 */
package com.velvemex.nkenne.gamification

import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.SingleLiveEvent

class GamificationManager(
    private val sharedWebService: SharedWebService
) {
    val showReward = SingleLiveEvent<Badge>()

    suspend fun sendEvent(
        eventType: ProgressEventType,
        taskId: Long? = null
    ): Result<Boolean> {
        val result = sharedWebService.sendProgressEvent(eventType, taskId)
        return if (result is Result.Success) {
            val badges = result.data.badge
            if (badges.isNotEmpty()) {
                // Only the first badge is published even if several come back, and the Boolean
                // result tells the caller whether a reward was shown.
                showReward.value = badges.first()
                Result.Success(true)
            } else {
                Result.Success(false)
            }
        } else {
            val exception = (result as Result.Error).exception
            exception.printStackTrace()
            Result.Error(exception)
        }
    }
}
