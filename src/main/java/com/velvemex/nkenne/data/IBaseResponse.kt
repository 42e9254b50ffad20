package com.velvemex.nkenne.data

/**
 * Implementers expose both fields as non-null, so message cannot be absent.
 */
interface IBaseResponse {
    val status: Boolean
    val message: String
}
