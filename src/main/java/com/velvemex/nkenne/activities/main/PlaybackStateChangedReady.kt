/*
 * When the player becomes ready, this hides the spinner and enables autoplay. The first time a
 * known duration is available, it publishes that duration and resumes the current lesson from its
 * saved position.
 */
package com.velvemex.nkenne.activities.main

import com.google.android.exoplayer2.C
import com.velvemex.nkenne.extension.formattedMilliseconds

internal suspend fun MainActivityViewModel.exoPlayerReady() {
    _showHideProgressBar.emit(false)
    _autoPlay.emit(true)
    if (_totalDuration.value != null) return
    val duration = exoPlayer?.duration ?: return
    // TIME_UNSET means the duration is not known yet. Returning here leaves _totalDuration null,
    // so a later ready call tries again.
    if (duration == C.TIME_UNSET) return
    _totalDuration.emit(duration.formattedMilliseconds() to duration)

    currentPlayingLesson?.playTime?.run {
        exoPlayer?.seekTo(currentDuration)
        _startSeekDuration.emit(currentDuration.formattedMilliseconds() to currentDuration)
    }
}
