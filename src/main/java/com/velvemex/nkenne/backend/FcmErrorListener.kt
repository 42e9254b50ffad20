/*
 * Turns a failed Volley request into an exception on the suspended coroutine, after logging the
 * HTTP status code and the error message.
 */
package com.velvemex.nkenne.backend

import android.util.Log

import com.android.volley.Response
import com.android.volley.VolleyError

import kotlin.coroutines.resumeWithException

import kotlinx.coroutines.CancellableContinuation

internal class FcmErrorListener(private val continuation: CancellableContinuation<String>) :
    Response.ErrorListener {
    override fun onErrorResponse(error: VolleyError) {
        // This is null when no HTTP response arrived, such as on a timeout or a lost connection.
        val errorCode = error.networkResponse?.statusCode
        val errorMessage = error.message
        Log.e("Volley", "Error: $errorCode, $errorMessage")
        continuation.resumeWithException(Exception("FCM Request Failed: ${error.message}"))
    }
}
