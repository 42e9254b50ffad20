/*
 * Hides the progress bar, signals auto-play, and publishes the AfroBeat total duration as
 * formatted text with milliseconds.
 */
package com.velvemex.nkenne.activities.main

import com.google.android.exoplayer2.C
import com.velvemex.nkenne.extension.formattedMilliseconds

internal suspend fun MainActivityViewModel.afroBeatReady() {
    _showHideProgressBar.emit(false)
    _afroBeatAutoPlay.emit(true)
    // The duration is published once; later ready events return here.
    if (_afroBeatTotalDuration.value != null) return
    val player = afroBeatExoPlayer ?: return
    val duration = player.duration
    // An unknown length is skipped, so a later ready event can publish it.
    if (duration == C.TIME_UNSET) return
    val formatted = duration.formattedMilliseconds()
    _afroBeatTotalDuration.emit(formatted to duration)
}
