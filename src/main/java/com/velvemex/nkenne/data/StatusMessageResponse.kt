/*
 * Serializable response carrying an IBaseResponse status flag and message.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

@Serializable
data class StatusMessageResponse (
    override val status: Boolean,
    override val message: String
) : IBaseResponse
