/*
 * Builds an observer that sets the play/pause button icon from a nullable playing flag.
 * playPauseIconObserver returns it to the fragment as a (Boolean?) -> Unit.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.widget.ImageView
import com.velvemex.nkenne.R

private class SharePostPlayPauseIconUpdater(private val audioPlayPauseImageView: ImageView) :
    (Boolean?) -> Unit {
    override fun invoke(isPlaying: Boolean?) {
        // A null flag keeps the current icon. True shows the pause icon, and false shows the play
        // icon.
        isPlaying?.let { isPlaying ->
            val icon = if (isPlaying) {
                R.drawable.pause_vector_icon
            } else {
                R.drawable.black_play_icon
            }
            audioPlayPauseImageView.setImageResource(icon)
        }
    }
}

internal fun SharePostFragment.playPauseIconObserver(audioPlayPauseImageView: ImageView): (Boolean?) -> Unit =
    SharePostPlayPauseIconUpdater(audioPlayPauseImageView)
