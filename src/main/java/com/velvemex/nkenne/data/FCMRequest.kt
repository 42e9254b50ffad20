/*
 * A serializable request that pairs a token string with its nested FCMNotification.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

@Serializable
data class FCMRequest(
    val token: String,
    val notification: FCMNotification,
)
