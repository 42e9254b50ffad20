package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.widget.ImageView

/** Clicks the audio layout's cancel button, then runs the admin poll closure. */
internal class AudioCancelAndClose(private val audioLayoutCancelImageView: ImageView, private val adminPollClosure: () -> Unit) : () -> Unit {
    override fun invoke() {
        // The audio is cleared through the cancel button's click path before the poll closure
        // runs.
        audioLayoutCancelImageView.performClick()
        adminPollClosure.invoke()
    }
}
