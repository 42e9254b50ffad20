/*
 * Title and body text that kotlinx.serialization can encode, nested inside FCMRequest.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

@Serializable
data class FCMNotification(
    val title: String,
    val body: String,
)
