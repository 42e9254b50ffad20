/*
 * When invoked with any cause, even null, cancels all Volley requests tagged "FCM".
 */
package com.velvemex.nkenne.backend

import com.android.volley.RequestQueue

internal class FcmCancelHandler(private val requestQueue: RequestQueue) : (Throwable?) -> Unit {
    override fun invoke(cause: Throwable?) {
        requestQueue.cancelAll("FCM")
    }
}
