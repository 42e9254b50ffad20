package com.velvemex.nkenne.util

import com.velvemex.nkenne.data.Result

/**
 * Runs the call and turns any exception it throws into Result.Error.
 */
suspend fun <T> safeApiCall(call: suspend () -> Result<T>): Result<T> = try {
    call()
} catch (e: Exception) {
    Result.Error(e)
}
