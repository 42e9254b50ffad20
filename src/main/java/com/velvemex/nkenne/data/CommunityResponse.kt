package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

/**
 * One page of community users (20 per full page) and the users the caller follows.
 */
@Serializable
data class CommunityResponse(
    val communityUsers: List<User>? = null,
    val followedUsers: List<User>? = null
)
