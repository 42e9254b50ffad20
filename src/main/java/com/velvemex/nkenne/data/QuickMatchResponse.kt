package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

/**
 * The quick-match challenges of one lesson skill.
 */
@Serializable
data class QuickMatchResponse(
    val quickMatches: List<QuickMatch> = emptyList()
)
