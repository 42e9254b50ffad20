/*
 * Groups a read-only list of Music entries under one artist string.
 */
package com.velvemex.nkenne.data

data class Data(
    val artist: String,
    val musics: List<Music>
)
