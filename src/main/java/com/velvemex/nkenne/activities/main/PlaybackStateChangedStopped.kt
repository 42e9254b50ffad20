/*
 * When a lesson ends, this rewinds the player and the published seek position to zero, stops
 * auto-start and cancels the active notification. After a short delay it reports lesson
 * completion.
 */
package com.velvemex.nkenne.activities.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.extension.notificationManager
import com.velvemex.nkenne.gamification.ProgressEventType
import kotlinx.coroutines.launch

internal suspend fun MainActivityViewModel.exoPlayerEnded(application: Application) {
    _startSeekDuration.emit("0:00" to 0L)
    _showHideProgressBar.emit(false)
    _playWhenReady.emit(false)

    exoPlayer?.seekTo(0)
    exoPlayer?.playWhenReady = false
    // The second element of the pair is the notification id that gets cancelled.
    currentNotificationPair?.run { application.notificationManager.cancel(second) }
    currentNotificationPair = null

    customDelay(500)

    //send event for lesson completion
    currentPlayingLesson?.run {
        val lessonId = this.id
        // The completion event is sent only while the first-time flag is set. Clearing the flag
        // afterwards stops later replays from sending it again.
        if (sharedPrefHelper.isUserFirstTimeOnLesson())
            viewModelScope.launch {
                gamificationManager.sendEvent(ProgressEventType.LessonFinished, lessonId)
                sharedPrefHelper.disableFirstTimeOpenLesson()
            }
    }
}
