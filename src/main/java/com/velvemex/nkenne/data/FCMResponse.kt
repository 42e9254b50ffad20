/*
 * Serializable response with success and failure counts and an optional, nullable message_id.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

@Serializable
data class FCMResponse(
    val success: Int,
    val failure: Int,
    val message_id: Long?
)
