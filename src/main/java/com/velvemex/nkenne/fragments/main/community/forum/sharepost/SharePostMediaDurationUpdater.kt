/*
 * Builds an observer that writes a millisecond duration into a text view via
 * formattedMilliseconds. currentPositionObserver returns it to the fragment as a (Long?) -> Unit.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.extension.formattedMilliseconds

private class SharePostMediaDurationUpdater(private val mediaDurationTextView: MaterialTextView) :
    (Long?) -> Unit {
    override fun invoke(duration: Long?) {
        // A null duration leaves the previous text in place.
        duration?.let {
            mediaDurationTextView.text = it.formattedMilliseconds()
        }
    }
}

internal fun SharePostFragment.currentPositionObserver(mediaDurationTextView: MaterialTextView): (Long?) -> Unit =
    SharePostMediaDurationUpdater(mediaDurationTextView)
