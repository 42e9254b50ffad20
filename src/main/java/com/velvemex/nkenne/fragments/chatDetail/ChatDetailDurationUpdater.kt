/*
 * Writes each non-null duration string into the given text view; a null value leaves the current
 * text unchanged.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.google.android.material.textview.MaterialTextView

internal class ChatDetailDurationUpdater(
    private val durationTextView: MaterialTextView
) : (String?) -> Unit {

    override fun invoke(duration: String?) {
        duration ?: return
        durationTextView.text = duration
    }
}
