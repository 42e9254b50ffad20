package com.velvemex.nkenne.util

/**
 * A class that can write itself as a JSON string, to pass it in navigation arguments, links and
 * preferences.
 */
interface ObjectSerialization {
    fun toSerialize(): String
}
