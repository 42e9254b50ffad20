/*
 * Resumes the waiting coroutine with the raw response string; the empty cancellation handler does
 * nothing extra if the coroutine was already cancelled.
 */
package com.velvemex.nkenne.backend

import com.android.volley.Response

import kotlinx.coroutines.CancellableContinuation

internal class FcmResponseListener(private val continuation: CancellableContinuation<String>) :
    Response.Listener<String> {
    override fun onResponse(response: String) {
        continuation.resume(response) {}
    }
}
