/*
 * Picasso callback that hides the given progress indicator once an image load finishes, on success
 * and on error alike.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.google.android.material.progressindicator.CircularProgressIndicator
import com.squareup.picasso.Callback
import com.velvemex.nkenne.extension.gone

class MyMessageImageProgressCallback(
    private val progressBar: CircularProgressIndicator,
) : Callback {
    override fun onSuccess() {
        progressBar.gone()
    }

    override fun onError(e: Exception?) {
        progressBar.gone()
    }
}
