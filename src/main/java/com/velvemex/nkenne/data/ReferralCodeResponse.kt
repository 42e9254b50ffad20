package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

/**
 * How many users joined through the user's referral link, and whether its badge was claimed.
 */
@Serializable
data class ReferralCodeResponse(
    val referralCount: String = "0",
    val isHasReferralBadge: Boolean = false
)
