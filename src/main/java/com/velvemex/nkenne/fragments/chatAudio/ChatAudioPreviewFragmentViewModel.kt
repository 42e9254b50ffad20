/*
 * Owns an ExoPlayer that previews one chat audio clip and turns its events into flows the fragment
 * collects: a one-shot player handoff, total duration, current position, play state and a
 * progress-bar signal. The player listener drives these flows: buffering shows the progress bar,
 * the first READY state fixes the total duration, and ENDED rewinds and pauses. A once-a-second
 * ticker publishes the position, but only while playing and after the total duration is known. A
 * network error enqueues a connectivity worker and prepares the player again when that worker
 * succeeds; onCleared releases the player and cancels every worker enqueued.
 */
package com.velvemex.nkenne.fragments.chatAudio

import android.app.Application

import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequestBuilder
import androidx.work.WorkInfo

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.velvemex.nkenne.extension.formattedMilliseconds
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.workManager
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.internetWorkerConstraints
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.ExoPlayerUtil

import java.util.UUID

import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * mediaDuration is the fallback length in milliseconds, used when the player reports C.TIME_UNSET
 * as its duration.
 */
class ChatAudioPreviewFragmentViewModel(
    application: Application,
    private val mediaDuration: Long
) : BaseApplicationViewModel(application) {

    /**
     * The player is emitted once at init and reset to null about 100 ms later, so a collector that
     * subscribes after that sees null rather than the player.
     */
    private val _setPlayer: MutableStateFlow<Player?> = MutableStateFlow(null)
    val setPlayer: Flow<Player?> = _setPlayer

    /**
     * This pair holds the formatted text and the milliseconds; it stays null until the first READY
     * state, and the ticker publishes nothing while it is null.
     */
    private val _totalDuration: MutableStateFlow<Pair<String, Long>?> =
        MutableStateFlow(null)
    val totalDuration: Flow<Pair<String, Long>?> = _totalDuration

    /**
     * The second value is null for positions set by seekTo and holds milliseconds for ticker and
     * end-of-playback updates.
     */
    private val _startSeekDuration: MutableStateFlow<Pair<String, Long?>?> =
        MutableStateFlow(null)
    val startSeekDuration: Flow<Pair<String, Long?>?> = _startSeekDuration

    private val _playWhenReady: MutableStateFlow<Boolean?> = MutableStateFlow(null)
    val playWhenReady: Flow<Boolean?> = _playWhenReady

    private var exoPlayer: ExoPlayer? = null

    private val workManager = application.workManager

    /**
     * This list keeps the id of every connectivity worker enqueued here, so onCleared can cancel
     * all of them.
     */
    private val networkCheckWorkIds = mutableListOf<UUID>()
    /**
     * This holds the LiveData of the most recent worker only and is replaced on each network
     * error.
     */
    private var networkCheckWorkInfo: LiveData<WorkInfo>? = null

    /**
     * The observer detaches itself before preparing, so one success leads to one prepare() call.
     */
    private val internetWorkerObserver = object : Observer<WorkInfo> {
        override fun onChanged(workInfo: WorkInfo) {
            if (workInfo.state == WorkInfo.State.SUCCEEDED) {
                networkCheckWorkInfo?.removeObserver(this)
                exoPlayer?.prepare()
            }
        }
    }

    private val exoPlayerListener = object : Player.Listener {
        override fun onPlayerError(error: PlaybackException) {
            // On network failures, wait for connectivity and prepare the player again
            if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
            ) {
                viewModelScope.launch {
                    _showHideProgressBar.emit(true)
                    val networkCheckWorker =
                        OneTimeWorkRequestBuilder<NetworkConnectivityWorker>()
                            .setConstraints(internetWorkerConstraints).build()
                    application.workManager.enqueue(networkCheckWorker)
                    networkCheckWorkIds.add(networkCheckWorker.id)

                    // observeForever has no lifecycle owner, so the observer stays attached until
                    // it removes itself on success or onCleared removes it.
                    networkCheckWorkInfo = workManager.getWorkInfoByIdLiveData(networkCheckWorker.id)
                        .also { it.observeForever(internetWorkerObserver) }
                }
            }
        }

        override fun onPlaybackStateChanged(playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    viewModelScope.launch {
                        _showHideProgressBar.emit(true)
                    }
                }
                Player.STATE_READY -> {
                    viewModelScope.launch {
                        _showHideProgressBar.emit(false)
                        // Only the first READY state computes the duration, and later READY states
                        // after buffering or seeking return here. For example, if the player
                        // reports C.TIME_UNSET and mediaDuration is 45000, the flow receives the
                        // formatted form of 45000 paired with 45000.
                        if (_totalDuration.value != null) return@launch
                        exoPlayer?.let { player ->
                            var duration = player.duration
                            Timber.e("Total duration --> $duration")
                            if (duration == C.TIME_UNSET) duration = mediaDuration
                            val formattedDuration = duration.formattedMilliseconds()
                            _totalDuration.emit(formattedDuration to duration)
                        }

                    }

                }
                Player.STATE_ENDED -> {
                    viewModelScope.launch {
                        // The published position resets to zero with a non-null millisecond value,
                        // and the player then rewinds and pauses so the next play starts from the
                        // beginning.
                        _startSeekDuration.emit("0:00" to 0L)
                        _showHideProgressBar.emit(false)
                        exoPlayer?.seekTo(0)
                        exoPlayer?.setPlayWhenReady(false)
                    }
                }
            }
        }

        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            viewModelScope.launch {
                _playWhenReady.emit(playWhenReady)
                if (playWhenReady) {
                    _showHideProgressBar.emit(false)
                }
            }
        }

    }

    init {
        val mediaSourceFactory =
            ExoPlayerUtil.buildRenderersFactory(application, true)
        val defaultTrackSelector = DefaultTrackSelector(application)
        exoPlayer = ExoPlayer.Builder(application, mediaSourceFactory).setTrackSelector(
            defaultTrackSelector
        ).build()
        val defaultTrackSelectorParameters = DefaultTrackSelector.Parameters.Builder(application)
            .build()
        exoPlayer?.trackSelectionParameters = defaultTrackSelectorParameters
        exoPlayer?.addListener(exoPlayerListener)
        // The player starts paused, so playback begins only through handlePlayPauseButton.
        exoPlayer?.playWhenReady = false

        viewModelScope.launch {
            _setPlayer.emit(exoPlayer)
            customDelay(100)
            _setPlayer.emit(null)
        }
        // The ticker runs in viewModelScope, so it stops when the view model is cleared.
        startAudioSeek()
    }

    fun isPlaying() = exoPlayer?.isPlaying == true

    private fun startAudioSeek() {
        tickerFlow(1.toDuration(DurationUnit.SECONDS))
            .onEach {
                if (isPlaying()) {
                    val totalDuration = _totalDuration.value ?: return@onEach
                    var currentPos = exoPlayer?.currentPosition ?: return@onEach
                    // Never report a position beyond the known total duration
                    if (currentPos > totalDuration.second) currentPos = totalDuration.second
                    val formattedCurrentPos = currentPos.formattedMilliseconds()
                    _startSeekDuration.emit(formattedCurrentPos to currentPos)
                }
            }.launchIn(viewModelScope)
    }

    fun seekTo(value: Float) {
        // The float is truncated toward zero, so 1234.9f seeks to 1234 ms.
        val seekvalue = value.toLong()
        exoPlayer?.seekTo(seekvalue)
        val formattedPosition = seekvalue.formattedMilliseconds()
        viewModelScope.launch {
            _startSeekDuration.emit(formattedPosition to null)
        }
    }

    fun handlePlayPauseButton() {
        // This toggles on isPlaying, not playWhenReady: while buffering with playWhenReady true,
        // isPlaying is false, so a tap sets playWhenReady to true again instead of pausing.
        exoPlayer?.setPlayWhenReady(!isPlaying())
    }

    fun handleOnPause() {
        exoPlayer?.setPlayWhenReady(false)
    }


    override fun onCleared() {
        // The player is released here, and the worker observer is detached from the latest
        // LiveData.
        exoPlayer?.release()
        networkCheckWorkInfo?.removeObserver(internetWorkerObserver)
        // Only the connectivity checks enqueued by this view model are cancelled.
        networkCheckWorkIds.forEach { workManager.cancelWorkById(it) }
    }
}
