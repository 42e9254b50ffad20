package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.widget.ImageView
import com.velvemex.nkenne.R

/**
 * Switches the play-pause button drawable to PAUSE / PLAY depending on
 * the player's observed playing state.
 */
internal class PlayPauseIconBinder(private val playPauseIconImageView: ImageView) : (Boolean?) -> Unit {
    override fun invoke(isPlaying: Boolean?) {
        // A null state leaves the icon unchanged. The pause icon shows while playing, because a
        // tap then pauses.
        isPlaying ?: return
        val resId = when {
            isPlaying -> R.drawable.pause_vector_icon
            else -> R.drawable.black_play_icon
        }
        playPauseIconImageView.setImageResource(resId)
    }
}
