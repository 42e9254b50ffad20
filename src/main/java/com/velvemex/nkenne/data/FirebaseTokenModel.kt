/*
 * Holds one token string; its default value allows construction without arguments.
 */
package com.velvemex.nkenne.data

data class FirebaseTokenModel(
    val token: String = ""
)
