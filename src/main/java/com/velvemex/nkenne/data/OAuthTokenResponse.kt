/*
 * Serializable auth response carrying an optional token plus the shared status and message.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

@Serializable
data class OAuthTokenResponse(
    val token:String? = null,
    override val status: Boolean,
    override val message: String?
) : IBaseResponse
