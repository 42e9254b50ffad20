package com.velvemex.nkenne.data

/**
 * status is always there; message may be null in the replies that allow it.
 */
interface IBaseResponse {
    val status: Boolean
    val message: String?
}
