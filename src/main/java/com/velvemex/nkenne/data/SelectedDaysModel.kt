package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

/**
 * One reminder day of a goal: a three-letter day code such as "Mon" and a time such as "10:00 AM".
 */
@Serializable
data class SelectedDaysModel(
    val day: String,
    var time: String
)
