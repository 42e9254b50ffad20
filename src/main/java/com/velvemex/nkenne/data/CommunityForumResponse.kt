/*
 * Wraps forum posts in a data list that decodes as empty when absent.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

@Serializable
class CommunityForumResponse(
    val data: List<Post> = listOf()
)
