package com.velvemex.nkenne.network

/**
 * State of a network request as a screen shows it: not started, running, answered or failed.
 */
sealed class NetworkState<out T> {
    object Idle : NetworkState<Nothing>()
    object Loading : NetworkState<Nothing>()
    data class OK<out T>(val data: T?) : NetworkState<T>()
    data class Error(val exception: Throwable) : NetworkState<Nothing>()
}
