/*
 * Decodes a response whose "data" key holds one optional Post, plus status and message.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SinglePostResponse(
    @SerialName("data")
    val post: Post?=null,
    override val status: Boolean,
    override val message: String?
):IBaseResponse
