/*
 * When AfroBeat playback ends, resets the shown position, hides the progress bar, and rewinds and
 * pauses the player.
 */
package com.velvemex.nkenne.activities.main

internal suspend fun MainActivityViewModel.afroBeatEnded() {
    _startAfroBeatSeekDuration.emit("0:00" to 0L)
    _showHideProgressBar.emit(false)
    _playAfroBeatWhenReady.emit(false)
    afroBeatExoPlayer?.seekTo(0)
    afroBeatExoPlayer?.playWhenReady = false
    customDelay(500)
}
