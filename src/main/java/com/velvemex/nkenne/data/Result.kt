package com.velvemex.nkenne.data

/**
 * Outcome of a backend or platform call: the value on success, the caught exception on failure.
 */
sealed class Result<out T> {

    data class Success<out T>(val data: T) : Result<T>()

    data class Error(val exception: Exception) : Result<Nothing>()

    inline fun onSuccess(action: (T) -> Unit): Result<T> {
        if (this is Success) action(data)
        return this
    }

    inline fun onFailure(action: (Exception) -> Unit): Result<T> {
        if (this is Error) action(exception)
        return this
    }

    inline fun unwrap(onSuccess: (T) -> Unit, onError: (Exception) -> Unit) {
        when (this) {
            is Success -> onSuccess(data)
            is Error -> onError(exception)
        }
    }
}
