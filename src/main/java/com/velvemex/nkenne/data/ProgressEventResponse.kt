package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

/**
 * Badges earned by the progress event just sent; empty when it earned none.
 */
@Serializable
data class ProgressEventResponse(
    val badge: List<Badge> = emptyList()
)
