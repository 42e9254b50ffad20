/*
 * Decodes an authentication reply: status and message from the shared response shape, plus an
 * optional user read from the JSON "data" field.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class AuthenticationResponse(
    override val status: Boolean,
    override val message: String,
    @SerialName("data")
    val user: User?
) : IBaseResponse
