/*
 * Switches the audio playback controls between the play/pause layout and the progress indicator
 * from a loading flag.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.widget.FrameLayout
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvemex.nkenne.extension.visible

internal class PlaybackVisibilityHandler(
    private val playPauseLayout: FrameLayout,
    private val progressBar: CircularProgressIndicator
) : (Boolean) -> Unit {
    // While loading, the progress bar replaces the play/pause layout.
    override fun invoke(isLoading: Boolean) {
        // The two views get opposite flags, so a flag of true shows only the progress bar and
        // false only the layout.
        playPauseLayout.visible(!isLoading)
        progressBar.visible(isLoading)
    }
}
