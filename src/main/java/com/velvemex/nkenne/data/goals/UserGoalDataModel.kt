/*
 * Holds a user's learning-goal profile and its list of goal timelines as a kotlinx-serializable
 * value.
 */
package com.velvemex.nkenne.data.goals

import com.velvemex.nkenne.data.UserGoalTimeline
import kotlinx.serialization.Serializable

/**
 * Each field is nullable with a default, so decoding tolerates absent keys. Only isSameTime and
 * userGoalTimelines can be reassigned after construction.
 */
@Serializable
data class UserGoalDataModel(
    val ageGroup: String? = "",
    val appUserId: Int? = 0,
    val education: String? = "",
    var isSameTime: Boolean? = false,
    val learningReason: String? = "",
    val learningTime: Int? = 0,
    val timeZone: String? = "",
    var userGoalTimelines: List<UserGoalTimeline?>? = listOf()
)
