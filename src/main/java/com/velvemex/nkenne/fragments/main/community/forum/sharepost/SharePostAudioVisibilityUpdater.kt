/*
 * Builds an observer that toggles the audio loading spinner and the play/pause button for a
 * loading flag. progressObserver returns it to the fragment as a plain (Boolean) -> Unit.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.widget.ImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvemex.nkenne.extension.visible

private class SharePostAudioVisibilityUpdater(


    private val postAudioProgressBar: CircularProgressIndicator,
    private val audioPlayPauseImageView: ImageView

) : (Boolean) -> Unit {
    override fun invoke(isLoading: Boolean) {


        postAudioProgressBar.visible(isLoading)
        // The button always gets the opposite flag to the spinner, so a true flag hides the button
        // while a false flag hides the spinner.
        audioPlayPauseImageView.visible(!isLoading)


    }
}

internal fun SharePostFragment.progressObserver(postAudioProgressBar: CircularProgressIndicator, audioPlayPauseImageView: ImageView): (Boolean) -> Unit =
    SharePostAudioVisibilityUpdater(postAudioProgressBar, audioPlayPauseImageView)
