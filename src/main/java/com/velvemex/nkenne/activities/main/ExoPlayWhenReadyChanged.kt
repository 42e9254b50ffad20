/*
 * Publishes the main player's play-when-ready flag and hides the progress bar when playback is
 * requested.
 */
package com.velvemex.nkenne.activities.main

internal suspend fun MainActivityViewModel.exoPlayerPlayWhenReadyChanged(playWhenReady: Boolean) {
    _playWhenReady.emit(playWhenReady)
    if (playWhenReady)
        _showHideProgressBar.emit(false)
}
