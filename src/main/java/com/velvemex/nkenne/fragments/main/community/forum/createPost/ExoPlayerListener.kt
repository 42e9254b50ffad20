package com.velvemex.nkenne.fragments.main.community.forum.createpost

import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.velvemex.nkenne.extension.formattedMilliseconds
import kotlinx.coroutines.launch

class ExoPlayerListener(private val viewModel: CreatePostFragmentViewModel) : Player.Listener {
    /**
     * When the play/pause state changes
     */
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // emit suspends, so the non-suspending listener callback launches a coroutine.
        viewModel.viewModelScope.launch {
            viewModel.apply {
                _playWhenReady.emit(playWhenReady)
                if (playWhenReady)
                    _showHideProgressBar.emit(false) // used to hide the progress bar
            }
        }

    }

    /**
     * When audio is buffering, ready or has ended
     */
    override fun onPlaybackStateChanged(playbackState: Int) {
        viewModel.apply {
            when (playbackState) {
                Player.STATE_BUFFERING -> viewModelScope.launch { // to initiate progress bar
                            _showHideProgressBar.emit(true)
                        }

                // Rewinding and pausing on end means the next play starts from the beginning.
                Player.STATE_ENDED -> viewModelScope.launch {
                    /**
                     * Both the start time and progress bar are reverted
                     */
                    _startSeekDuration.emit("0:00" to 0L)
                    _showHideProgressBar.emit(false)
                    exoPlayer?.apply {
                        seekTo(0) // point-to 0-th second
                        playWhenReady = false // stop playing
                    }
                }
                Player.STATE_READY -> viewModelScope.launch {
                    _showHideProgressBar.emit(false)
                    // Total duration is emitted only once; later READY states, such as after a
                    // seek, skip this.
                    if (_totalDuration.value != null)
                        return@launch
                    val duration = exoPlayer?.duration ?: return@launch
                    // Duration not known yet: _totalDuration stays null, so a later READY state
                    // tries again.
                    if (duration == C.TIME_UNSET)
                        return@launch
                    val dTotalDuration = duration.formattedMilliseconds()
                    _totalDuration.emit(dTotalDuration to duration)
                }
            }
        }

    }

    /**
     * On network or decoding errors the play state is reset and the progress bar is shown;
     * the player is then paused and prepared again
     */
    override fun onPlayerError(error: PlaybackException) {
        if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED || error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
            || error.errorCode == PlaybackException.ERROR_CODE_IO_BAD_HTTP_STATUS || error.errorCode == PlaybackException.ERROR_CODE_DECODING_FAILED) {
            viewModel.viewModelScope.launch {
                viewModel.apply {
                    _playWhenReady.emit(false)
                    _showHideProgressBar.emit(true)
                }
            }
        }
        // Runs for every error, not only the codes above: prepare() lets the stopped player load
        // again, paused.
        viewModel.exoPlayer?.apply {
            playWhenReady = false
            prepare()
        }
    }
}
