/*
 * Passes the caller's CreateGoalRequestBody to the service's updateGoal call and returns the
 * CreateGoalResponseModel reply as Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.goals.CreateGoalResponseModel

suspend fun updateGoalRequest(
    service: SharedWebService,
    createGoalRequestBody: CreateGoalRequestBody
): Result<CreateGoalResponseModel> {
    return Result.Success(service.serviceUtil.updateGoal(createGoalRequestBody))
}
