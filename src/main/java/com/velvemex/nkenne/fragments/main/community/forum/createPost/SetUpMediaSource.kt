/*
 * Loads a recorded audio file into the view model's player without autoplay. It publishes the
 * total duration and a zero start position as text and millisecond pairs, then starts seek
 * tracking once the player is prepared.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.net.Uri
import com.google.android.exoplayer2.MediaItem
import com.velvemex.nkenne.extension.formattedMilliseconds
import java.io.File

internal suspend fun CreatePostFragmentViewModel.setUpMediaSource(audioFile: File, duration: Long) {
    val mediaUri = Uri.fromFile(audioFile)
    val mediaSource = MediaItem.fromUri(mediaUri)

    exoPlayer?.addListener(exoPlayerListener)
    exoPlayer?.playWhenReady = false

    _totalDuration.emit(duration.formattedMilliseconds() to duration)
    _startSeekDuration.emit("00:00" to 0L)

    exoPlayer?.setMediaItem(mediaSource)
    exoPlayer?.prepare()

    startMediaSeek()
}
