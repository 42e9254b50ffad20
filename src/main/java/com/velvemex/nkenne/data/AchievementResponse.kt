/*
 * Holds a deserialized achievements reply: the user's badges, all badges and a performance
 * comparison string.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * JSON key userAchievements fills myAchievements and performanceBetterThan fills performance;
 * allAchievements uses its own name.
 */
@Serializable
data class AchievementResponse(
    @SerialName("userAchievements")
    val myAchievements: List<Badge>,
    val allAchievements: List<Badge>,
    @SerialName("performanceBetterThan")
    val performance: String
)
