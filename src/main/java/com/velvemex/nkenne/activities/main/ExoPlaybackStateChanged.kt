/*
 * Shows the progress bar while the main player is buffering.
 */
package com.velvemex.nkenne.activities.main

internal suspend fun MainActivityViewModel.exoPlayerBuffering() {
    _showHideProgressBar.emit(true)
}
