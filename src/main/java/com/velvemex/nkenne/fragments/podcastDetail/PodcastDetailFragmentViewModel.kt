/*
 * Plays one podcast episode through an ExoPlayer owned by the view model and turns player events
 * into flows the screen can collect. The init block builds the player, attaches the listener and
 * prepares the chosen media, while the button handlers only change playWhenReady. Buffering and
 * ready states drive the progress-bar flow, and the ended state rewinds and pauses. A network
 * connection failure or timeout enqueues a one-time connectivity worker whose status LiveData is
 * observed forever, and on success the player is prepared again. onCleared releases the player and
 * removes that observer along with the pending work.
 */
package com.velvemex.nkenne.fragments.podcastDetail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.extension.workManager
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.internetWorkerConstraints
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.ExoPlayerUtil
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import timber.log.Timber

class PodcastDetailFragmentViewModel(
    private val application: Application,
    val podcast: Podcast
) : BaseApplicationViewModel(application) {
    
    private var _totalDuration: Long? = null
    /**
     * Starts as null so collectors can tell that no player callback has arrived yet, as distinct
     * from a paused state; the listener emits every later playWhenReady value.
     */
    private val _playWhenReady = MutableStateFlow<Boolean?>(null)
    val playWhenReady: Flow<Boolean?>
        get() = _playWhenReady
    
    private val workManager = application.workManager
    
    private var internetWorkRequest: OneTimeWorkRequest? = null
    private var internetWorkInfo: LiveData<WorkInfo>? = null
    
    /**
     * This observer is attached with observeForever in onPlayerError, so it runs outside any
     * lifecycle owner.
     */
    private val internetWorkerObserver = object : Observer<WorkInfo> {
        override fun onChanged(t: WorkInfo) {
            if (t.state.isFinished) {
                // observeForever has no lifecycle owner, so the observer must remove itself once
                // the connectivity work has finished.
                internetWorkInfo?.removeObserver(this)
                internetWorkInfo = null
            }
            // After success, prepare reloads the media item that is still set on the player, so
            // playback resumes with the same episode.
            if (t.state == WorkInfo.State.SUCCEEDED){
                Timber.e("exoplayer preparing --> ")
                exoPlayer?.prepare()
            }
        }
    }
    
    /**
     * False while no player exists; otherwise it mirrors ExoPlayer.isPlaying, which is true only
     * when playback is actually advancing, not merely requested.
     */
    val isPlaying: Boolean
        get() = if (exoPlayer == null) {
            false
        } else {
            exoPlayer!!.isPlaying
        }
    
    private val exoPlayerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            viewModelScope.launch {
                _playWhenReady.emit(playWhenReady)
                // Asking to play hides the spinner right away; a later buffering state will show
                // it again.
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
                        // The ready branch stops early when a duration is already held or when the
                        // player still reports C.TIME_UNSET, meaning the length is not yet known.
                        if (_totalDuration != null) return@launch
                        if (exoPlayer != null) {
                            if (exoPlayer!!.duration == C.TIME_UNSET) return@launch
                        } else return@launch
                    }
                }
                Player.STATE_ENDED -> {
                    viewModelScope.launch {
                        _showHideProgressBar.emit(false)
                        // Seeking to 0 and clearing playWhenReady leaves the episode paused at its
                        // start, so the next press plays it from the beginning.
                        exoPlayer?.seekTo(0)
                        exoPlayer?.playWhenReady = false
                    }
                }
            }
        }
        
        override fun onPlayerError(error: PlaybackException) {
            // Only connection failures and timeouts wait for the network and then retry; any
            // other error is only logged.
            if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED ||
                error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
            ) {
                viewModelScope.launch {
                    _showHideProgressBar.emit(true)
                    // Wait for connectivity to come back, then prepare the player again
                    val workRequest = OneTimeWorkRequest.Builder(NetworkConnectivityWorker::class.java)
                        .setConstraints(internetWorkerConstraints).build()
                    val work = application.workManager
                    work.enqueue(workRequest)
                    // On a repeated network error this detaches the observer from the older
                    // LiveData before the new one replaces it, so only the newest request can
                    // trigger prepare.
                    internetWorkInfo?.removeObserver(internetWorkerObserver)
                    internetWorkRequest = workRequest
                    internetWorkInfo = workManager.getWorkInfoByIdLiveData(workRequest.id).also {
                        it.observeForever(internetWorkerObserver)
                    }
                }
            }
            // These logs run for every error, including the network ones handled above.
            Timber.e("Error --> ${error.errorCodeName}")
            Timber.e("Error --> ${error.errorCode}")
        }
    }
    
    private var exoPlayer: Player? = null
    
    init {
        val context = application
        val rendererFactory = ExoPlayerUtil.buildRenderersFactory(context, true)
        val trackSelector = DefaultTrackSelector(context)
        
        exoPlayer = ExoPlayer.Builder(context, rendererFactory).apply {
            setTrackSelector(trackSelector)
        }.build().apply {
            trackSelectionParameters = DefaultTrackSelector.Parameters.Builder(context).build()
        }
        
        exoPlayer?.apply {
            addListener(exoPlayerListener)
            // With playWhenReady false, prepare buffers the media without starting it, and
            // playback waits for the user to press play.
            playWhenReady = false
        }
        
        // Prefer the downloaded file in app storage, otherwise stream from the podcast URL
        val path = if (podcast.localAudioFilePath?.startsWith(("/data/user")) == true) podcast.localAudioFilePath else podcast.podcastUrl

        Timber.e("Url --> $path")
        // A local path such as "/data/user/0/.../ep.mp3" passes the prefix check and is played; a
        // path under another root fails it, and podcastUrl is streamed instead. When the chosen
        // value is null, no media item is set and the player stays idle.
        if (path != null){
            val mediaItem = MediaItem.fromUri(path)
            exoPlayer?.setMediaItem(mediaItem)
            exoPlayer?.prepare()
        }
    }
    
    fun handlePlayPauseButton(){
        // This toggles on isPlaying, not on playWhenReady, so a press during buffering after play
        // sets playWhenReady to true again instead of pausing.
        exoPlayer?.playWhenReady = !isPlaying
    }

    fun handleOnPause(){
        // Only requests a pause; the player keeps its position and its loaded media for a later
        // resume.
        exoPlayer?.playWhenReady = false
    }
    
    override fun onCleared() {
        exoPlayer?.release()
        internetWorkInfo?.removeObserver(internetWorkerObserver)
        internetWorkInfo = null
        // This cancels a pending connectivity wait, so a retry never prepares a released player.
        internetWorkRequest?.let { workManager.cancelWorkById(it.id) }
    }
}
