/*
 * Creates a goal by sending the prepared request body to the service unchanged and returning the
 * created-goal response as a success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.CreateGoalRequestBody
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.goals.CreateGoalResponseModel

internal class CreateGoalCall(
    private val service: SharedWebService,
    private val createGoalRequestBody: CreateGoalRequestBody,
) {
    suspend operator fun invoke(): Result<CreateGoalResponseModel> {
        return Result.Success(service.serviceUtil.addGoal(createGoalRequestBody))
    }
}
