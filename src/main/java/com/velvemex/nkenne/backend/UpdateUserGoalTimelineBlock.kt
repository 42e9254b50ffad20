/*
 * Sends the given learning timeline body through addUserGoalTime and wraps the reply in
 * Result.Success; a failing call throws rather than returning a Result.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.BaseResponse
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.UserLearningTimelineBody

internal class UpdateUserGoalTimelineBlock(
    private val service: SharedWebService,
    private val body: UserLearningTimelineBody
) {
    suspend operator fun invoke(): Result<BaseResponse> = Result.Success(
        service.serviceUtil.addUserGoalTime(
            body = body
        )
    )
}
