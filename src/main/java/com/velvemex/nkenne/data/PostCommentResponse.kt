/*
 * Wrapper whose nullable data field holds a list of PostComment objects.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

@Serializable
data class PostCommentResponse(
    val data: List<PostComment>?
)
