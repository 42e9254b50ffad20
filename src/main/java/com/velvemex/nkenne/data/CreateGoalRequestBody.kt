package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

/**
 * Property names serialize as written, so their capitalization sets the keys; all fields have
 * defaults, so any may be omitted.
 */
@Serializable
data class CreateGoalRequestBody(
    var AgeGroup: String? = "",
    var AppUserId: Int? = 0,
    var Education: String? = "",
    var Id: Int? = 0,
    var IsSameTime: Boolean? = false,
    var LearningReason: String? = "",
    var LearningTime: String? = "",
    var TimeZone: String? = "",
    var UserGoalTimelines: List<SelectedDaysModel?>? = listOf(),
)
