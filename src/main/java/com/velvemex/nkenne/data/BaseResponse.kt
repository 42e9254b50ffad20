/*
 * Serializable status-and-message reply that fulfils the IBaseResponse contract.
 */
package com.velvemex.nkenne.data

import kotlinx.serialization.Serializable

@Serializable
data class BaseResponse(override val status: Boolean, override val message: String) :
  IBaseResponse
