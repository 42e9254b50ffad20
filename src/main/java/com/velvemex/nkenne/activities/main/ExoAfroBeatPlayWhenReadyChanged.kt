/*
 * Publishes the AfroBeat player's play-when-ready flag and hides the progress bar once playback is
 * requested.
 */
package com.velvemex.nkenne.activities.main

internal suspend fun MainActivityViewModel.afroBeatPlayWhenReadyChanged(playAfroBeatWhenReady: Boolean) {
    _playAfroBeatWhenReady.emit(playAfroBeatWhenReady)
    if (playAfroBeatWhenReady)
        _showHideProgressBar.emit(false)
}
