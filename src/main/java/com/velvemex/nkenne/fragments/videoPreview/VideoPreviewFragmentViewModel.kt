/*
 * Builds an ExoPlayer for a local video file when the view model is created, prepares it paused,
 * and exposes its state to the fragment through flows. A listener turns play-when-ready and
 * playback-state callbacks into emissions on the play flag and on the inherited progress-bar flow,
 * and rewinds and pauses the player when the video ends. The player is handed to observers once
 * through a one-shot flow. Play and pause calls then drive it until onCleared releases it.
 */
package com.velvemex.nkenne.fragments.videoPreview

import android.app.Application
import android.net.Uri
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.MediaSource
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DataSource
import com.google.android.exoplayer2.upstream.DataSpec
import com.google.android.exoplayer2.upstream.FileDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.ExoPlayerUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber
import java.io.File

class VideoPreviewFragmentViewModel(application: Application, videoPath: String) :
    BaseApplicationViewModel(application) {
    /**
     * Set at the end of init and read by the listener and the control methods, whose null-safe
     * calls do nothing while it is null.
     */
    var exoPlayer: Player? = null
    private val _setPlayer = MutableStateFlow<Player?>(null)
    val setPlayer: Flow<Player?> get() = _setPlayer

    /**
     * Starts as null so collectors can tell that no callback has arrived yet from a real false.
     */
    internal val _playWhenReady = MutableStateFlow<Boolean?>(null)
    val playWhenReady: Flow<Boolean?> get() = _playWhenReady

    private val exoPlayerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            viewModelScope.launch {
                _playWhenReady.emit(playWhenReady)
                // Becoming ready to play hides the progress bar, while pausing leaves the bar as
                // it was.
                if (playWhenReady) {
                    _showHideProgressBar.emit(false)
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
                    }
                }
                // At the end the player is rewound to position 0 and paused, so the next play
                // press starts the video over instead of leaving the player ended.
                Player.STATE_ENDED -> {
                    viewModelScope.launch {
                        _showHideProgressBar.emit(false)
                        exoPlayer?.seekTo(0)
                        exoPlayer?.playWhenReady = false
                    }
                }
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            Timber.e("Error --> ${error.errorCodeName}")
            Timber.e("Error --> ${error.errorCode}")
        }
    }

    init {
        val context = application
        val uri = Uri.fromFile(File(videoPath))

        val renderersFactory =
            ExoPlayerUtil.buildRenderersFactory(context, true)
        val trackSelector = DefaultTrackSelector(context)
        val player: ExoPlayer = ExoPlayer.Builder(context, renderersFactory)
            .setTrackSelector(trackSelector)
            .build()
        player.addAnalyticsListener(EventLogger())
        player.trackSelectionParameters =
            DefaultTrackSelector.Parameters.Builder(context).build()
        // Scale-to-fit keeps the whole frame visible inside the surface rather than cropping it.
        player.videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
        player.addListener(exoPlayerListener)
        val mediaSource = getMediaSource(uri)
        player.setMediaSource(mediaSource)
        // Preparing with playWhenReady false loads the source but waits for the user to press
        // play.
        player.playWhenReady = false
        player.prepare()
        exoPlayer = player

        // Hand the player to observers once, then clear the one-shot value
        viewModelScope.launch {
            _setPlayer.emit(exoPlayer)
            customDelay(100)
            // A StateFlow replays its latest value, so collectors that subscribe after this reset
            // receive null rather than the player.
            _setPlayer.emit(null)
        }


    }

    /**
     * True only when a player exists and is actually playing, not merely set to play while it
     * buffers.
     */
    val isPlaying
        get() = (exoPlayer?.isPlaying == true)

    /**
     * Wraps the file URI in a progressive source whose factory returns the same FileDataSource
     * instance, already opened on the URI's DataSpec, for every request.
     */
    private fun getMediaSource(uri: Uri): MediaSource {
        // Get a DataSourceFactory
        val dataSpec = DataSpec(uri)
        val fileDataSource = FileDataSource()
        fileDataSource.open(dataSpec)

        val factory = DataSource.Factory { fileDataSource }
        return ProgressiveMediaSource.Factory(factory, DefaultExtractorsFactory())
            .createMediaSource(MediaItem.fromUri(uri))
    }

    fun handlePlayPauseButton() {
        // Toggles against isPlaying rather than playWhenReady, so a press during buffering, with
        // playWhenReady already true and isPlaying false, sets it to true again.
        exoPlayer?.playWhenReady = !isPlaying

    }

    fun handleOnPause() {
        exoPlayer?.playWhenReady = false
    }

    override fun onCleared() {
        // Releases the player's codecs and other resources when the view model is destroyed.
        exoPlayer?.release()
    }
}
