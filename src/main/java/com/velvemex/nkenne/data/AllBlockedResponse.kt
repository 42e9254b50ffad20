/*
 * Decodes a JSON reply listing blocked users under data; a missing key gives null.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AllBlockedResponse(
    @SerialName("data") val blockedUsers: List<BlockedUser>? = null
)
