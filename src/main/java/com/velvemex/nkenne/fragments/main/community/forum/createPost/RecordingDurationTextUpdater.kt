/*
 * Shows a recording duration string in its text view; a null duration returns early and leaves the
 * previous text unchanged.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import com.google.android.material.textview.MaterialTextView

class RecordingDurationTextUpdater(
    private val recordingDurationTextView: MaterialTextView,
) :  (String?) -> Unit {


    override fun invoke(duration: String?) {
        duration?.run {
            recordingDurationTextView.text = this
        } ?: return
    }

}
