package com.velvemex.nkenne.fragments.main.community.forum.createpost

import com.google.android.material.textview.MaterialTextView

// Shows the recording duration text; null values are ignored.
internal class RecordingDurationBinder(
    private val recordingDurationTextView: MaterialTextView
) : (String?) -> Unit {
    override fun invoke(duration: String?) {
        // A null duration keeps the last shown text instead of blanking it.
        duration ?: return
        recordingDurationTextView.text = duration
    }
}
