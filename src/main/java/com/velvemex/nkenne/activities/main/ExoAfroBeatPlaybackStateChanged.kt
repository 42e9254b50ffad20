/*
 * Shows the progress bar while the AfroBeat player is buffering.
 */
package com.velvemex.nkenne.activities.main

internal suspend fun MainActivityViewModel.afroBeatBuffering() {
    _showHideProgressBar.emit(true)
}
