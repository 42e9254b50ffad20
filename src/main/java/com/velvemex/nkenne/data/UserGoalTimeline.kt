package com.velvemex.nkenne.data

/**
 * Both fields default to empty but still accept null.
 */
data class UserGoalTimeline(
    val Day: String? = "",
    val Time: String? = ""
)
