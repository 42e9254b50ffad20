/*
 * Holds goal settings for kotlinx serialization, including a nested list of selected-day entries.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

/**
 * Every property is nullable and has a default, so an empty instance can be built and filled in
 * later.
 */
@Serializable
data class CreateGoalRequestBody(
    var ageGroup: String? = "",
    var appUserId: Int? = 0,
    var education: String? = "",
    var id: Int? = 0,
    var isSameTime: Boolean? = false,
    var learningReason: String? = "",
    var learningTime: String? = "",
    var timeZone: String? = "",
    var userGoalTimelines: List<SelectedDaysModel?>? = listOf(),
)
