package com.velvemex.nkenne.extension

/**
 * removeIf on every API level: drops each item that matches, true when any was dropped.
 */
fun <T> MutableList<T>.compatRemoveIf(predicate: (T) -> Boolean): Boolean = removeAll(predicate)
