package com.velvemex.nkenne.util

/**
 * Tap on one item of a list.
 */
interface SingleItemCallback<T> {
    fun onItemClick(t: T)
}
