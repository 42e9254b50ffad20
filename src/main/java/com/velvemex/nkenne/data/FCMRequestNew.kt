/*
 * Serializable wrapper that nests an FCMRequest under a JSON key named "message".
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

@Serializable
data class FCMRequestNew(
    val message: FCMRequest
)
