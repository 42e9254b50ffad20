/*
 * Carries a seconds count and an app user id (defaulting to -1) that Gson writes under the JSON
 * keys "Seconds" and "AppUserId".
 */
package com.velvemex.nkenne.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

@Serializable
data class UserLearningTimelineBody (
    @SerializedName("Seconds")
    val seconds: Long,
    @SerializedName("AppUserId")
    var AppUserId : Int = -1
)
