/*
 * Serializable day/time pair; a field missing from the input deserializes as an empty string.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

@Serializable
data class UserGoalTimeline(
    val day: String? = "",
    val time: String? = ""
)
