package com.velvemex.nkenne.util

/**
 * The first key that holds this value, or null when none does.
 */
fun <K, V> Map<K, V>.getKeyFromValue(value: V): K? = entries.firstOrNull { it.value == value }?.key
