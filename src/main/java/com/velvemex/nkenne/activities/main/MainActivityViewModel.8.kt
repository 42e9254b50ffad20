package com.velvemex.nkenne.activities.main

import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.velvemex.nkenne.extension.formattedMilliseconds
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class MainActivityViewModel(application: Application) :
    BaseApplicationViewModel(application) {

    var exoPlayer: ExoPlayer? = null
    private var afroBeatExoPlayer: Player? = null

    /**
     * Inverts the current playing state, and does nothing while no afro-beat player is set.
     */
    fun handlePlayPauseAfroBeatButton(): Job = viewModelScope.launch {
        afroBeatExoPlayer?.playWhenReady = !isAfroBeatPlaying()
    }

    fun cancelAllNotification() {
        val notificationManager =
            getApplication<Application>().applicationContext.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // Clears every notification this app has posted, not only playback ones.
        notificationManager.cancelAll()
    }

    fun seekTo(value: Float) {
        // The value is taken as milliseconds, and toLong drops any fraction, so 1234.9f seeks to
        // 1234.
        val tempPosition = value.toLong()
        exoPlayer?.seekTo(tempPosition)
        val formattedPosition = tempPosition.formattedMilliseconds()
        // Observers receive both the formatted text and the raw milliseconds of the new position.
        viewModelScope.launch {
            _startSeekDuration.emit(formattedPosition to tempPosition)
        }
    }

    fun afroBeatSeekTo(value: Float) {
        val tempPosition = value.toLong()
        afroBeatExoPlayer?.seekTo(tempPosition)
        val formattedPosition = tempPosition.formattedMilliseconds()
        viewModelScope.launch {
            _startAfroBeatSeekDuration.emit(formattedPosition to tempPosition)
        }
    }

    /**
     * Total duration as formatted text and milliseconds. The forward skip clamps only once the
     * Long is non-null.
     */
    private val _totalDuration = MutableStateFlow<Pair<String?, Long?>>(null to null)
    private val _afroBeatTotalDuration = MutableStateFlow<Pair<String?, Long?>>(null to null)


    /**
     * Last seek target for each player as text and milliseconds. It stays a null pair until the
     * first seek.
     */
    private val _startSeekDuration = MutableStateFlow<Pair<String?, Long?>>(null to null)
    private val _startAfroBeatSeekDuration = MutableStateFlow<Pair<String?, Long?>>(null to null)


    fun replayTenSeconds() {
        exoPlayer?.let {
            var tempPosition = it.currentPosition - 10000L
            // Clamp at zero so a rewind in the first ten seconds restarts the track. For example,
            // 4,000 ms gives 0 rather than -6,000.
            if (tempPosition < 0) {
                tempPosition = 0L
            }
            val formattedPosition = tempPosition.formattedMilliseconds()
            exoPlayer?.seekTo(tempPosition)
            viewModelScope.launch {
                _startSeekDuration.emit(formattedPosition to tempPosition)
            }
        }
    }

    fun afroBeatReplayTenSeconds() {
        afroBeatExoPlayer?.let {
            var tempPosition = it.currentPosition - 10000L
            if (tempPosition < 0) {
                tempPosition = 0L
            }
            val formattedPosition = tempPosition.formattedMilliseconds()
            afroBeatExoPlayer?.seekTo(tempPosition)
            viewModelScope.launch {
                _startAfroBeatSeekDuration.emit(formattedPosition to tempPosition)
            }
        }
    }


    fun forwardTenSeconds() {
        exoPlayer?.let {
            val currentPosition = it.currentPosition
            val totalDuration = _totalDuration.value?.second
            // With no total duration known, the seek is not clamped and no position is emitted.
            if (totalDuration == null) {
                exoPlayer?.seekTo(currentPosition + 10000)
            } else {
                val tempRawPosition = currentPosition + 10000
                // Clamp to the known total so a skip near the end lands on the last position. For
                // example, 55,000 ms of 60,000 gives 65,000, which becomes 60,000.
                val tempPosition = if (tempRawPosition > totalDuration) totalDuration
                else tempRawPosition
                val formattedPosition = tempPosition.formattedMilliseconds()
                exoPlayer?.seekTo(tempPosition)
                viewModelScope.launch {
                    _startSeekDuration.emit(formattedPosition to tempPosition)
                }
            }
        }
    }

    fun afroBeatForwardTenSeconds() {
        afroBeatExoPlayer?.let {
            val currentPosition = it.currentPosition
            val totalDuration = _afroBeatTotalDuration.value?.second
            if (totalDuration == null) {
                afroBeatExoPlayer?.seekTo(currentPosition + 10000)
            } else {
                val tempRawPosition = currentPosition + 10000
                val tempPosition = if (tempRawPosition > totalDuration) totalDuration
                else tempRawPosition
                val formattedPosition = tempPosition.formattedMilliseconds()
                afroBeatExoPlayer?.seekTo(tempPosition)
                viewModelScope.launch {
                    _startAfroBeatSeekDuration.emit(formattedPosition to tempPosition)
                }
            }
        }
    }


}
