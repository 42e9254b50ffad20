/*
 * Decodes a JSON reply whose data object becomes post; every field may be null.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AddSharePostResponse(
    val status: Boolean?,
    val message: String?,
    @SerialName("data")
    val post: Post?
)
