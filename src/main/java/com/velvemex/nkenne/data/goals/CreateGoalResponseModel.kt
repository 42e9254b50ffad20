/*
 * Holds a goal-creation reply whose fields all have defaults, so absent JSON keys still decode.
 */
package com.velvemex.nkenne.data.goals

import kotlinx.serialization.Serializable

@Serializable
data class CreateGoalResponseModel(
    val data: UserGoalDataModel? = UserGoalDataModel(),
    val hasBadge: Boolean? = false,
    val message: String? = "",
    val status: Boolean = false,
)
