/*
 * Models a response holding a list of Data items with status, status code, message and badge
 * fields, while the other fields are left untyped as Any.
 */
package com.velvemex.nkenne.data

data class getAllAfrobeatsMusics(
    val community: Any,
    val data: List<Data>,
    val dataList: Any,
    val errorMessage: Any,
    val followers: Any,
    val hasBadge: Boolean,
    val message: String,
    val randomUsers: Any,
    val status: Boolean,
    val statusCode: Int,
    val token: Any,
    val userData: Any
)
