/*
 * Runs an in-app video preview: it builds one ExoPlayer at construction, turns its callbacks into
 * StateFlows the fragment collects, and downloads the video into the gallery on request. Listener
 * callbacks drive the play state, the progress bar, a one-time total duration and the reset when
 * playback ends. A one-second ticker publishes the current position, but only while playing and
 * after the duration is known. Network IO errors enqueue a connectivity worker, and its success
 * re-prepares the player. Several flows are pulsed, a value then null after customDelay(100), and
 * onCleared releases the player and cancels the recorded worker ids.
 */
package com.velvemex.nkenne.fragments.chatVideoPreview

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.util.EventLogger
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.formattedMilliseconds
import com.velvemex.nkenne.extension.insertVideoIntoGallery
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.workManager
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.internetWorkerConstraints
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.ExoPlayerUtil
import java.util.UUID
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import timber.log.Timber

class ChatVideoPreviewFragmentViewModel(
    application: Application,
    private val sharedWebService: SharedWebService,
) : BaseApplicationViewModel(application) {

    private val workManager: WorkManager = application.workManager

    /**
     * Pulsed in init: it holds the player for 100 ms, then null, so later collectors get null
     * rather than the player.
     */
    private val _setPlayer = MutableStateFlow<Player?>(null)
    /**
     * Holds the formatted text and the raw milliseconds, and is written at most once because of
     * the guard in the READY branch.
     */
    private val _totalDuration = MutableStateFlow<Pair<String, Long>?>(null)
    /**
     * The second element is the raw position from the ticker or the end reset, and null when the
     * value comes from a user seek.
     */
    private val _startSeekDuration = MutableStateFlow<Pair<String, Long?>?>(null)
    private val _playWhenReady = MutableStateFlow<Boolean?>(null)
    /**
     * Pulsed from Unit back to null after each successful save, so the same event can fire again
     * next time.
     */
    private val _videoSaved = MutableStateFlow<Unit?>(null)
    private val _videoDownloadError = MutableStateFlow<String?>(null)

    fun getSetPlayer(): Flow<Player?> = _setPlayer

    fun getTotalDuration(): Flow<Pair<String, Long>?> = _totalDuration

    fun getStartSeekDuration(): Flow<Pair<String, Long?>?> = _startSeekDuration

    fun getPlayWhenReady(): Flow<Boolean?> = _playWhenReady

    /**
     * Returns false while no player exists.
     */
    fun isPlaying(): Boolean = exoPlayer?.isPlaying ?: false

    fun getVideoSaved(): Flow<Unit?> = _videoSaved

    fun getVideoDownloadError(): Flow<String?> = _videoDownloadError

    private var exoPlayer: Player? = null

    private fun getUuid() = UUID.randomUUID().toString()

    /**
     * Every enqueued check is recorded so onCleared can cancel it.
     */
    private val networkCheckWorkIds = mutableListOf<UUID>()
    /**
     * Each network error replaces this, so only the most recent LiveData is kept for removal in
     * onCleared.
     */
    private var internetWorkInfo: LiveData<WorkInfo>? = null

    private val internetWorkerObserver = object : Observer<WorkInfo> {
        override fun onChanged(t: WorkInfo) {
            // States other than SUCCEEDED are ignored, and the observer removes itself so one
            // success re-prepares the player only once.
            if (t.state == WorkInfo.State.SUCCEEDED) {
                internetWorkInfo?.removeObserver(this)
                // Connection is back: prepare the player again to retry loading the media
                exoPlayer?.prepare()
            }
        }
    }

    private val exoPlayerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(
            playWhenReady: Boolean, @Player.PlayWhenReadyChangeReason reason: Int
        ) {
            viewModelScope.launch {
                _playWhenReady.emit(playWhenReady)
                // Hides the progress bar when playback is requested, but not when it is paused.
                if (playWhenReady) _showHideProgressBar.emit(false)
            }
        }

        override fun onPlaybackStateChanged(@Player.State playbackState: Int) {
            when (playbackState) {
                Player.STATE_BUFFERING -> {
                    viewModelScope.launch {
                        _showHideProgressBar.emit(true)
                    }
                }

                Player.STATE_READY -> {
                    viewModelScope.launch {
                        _showHideProgressBar.emit(false)
                        // Later READY states, after seeks or a re-prepare, leave the first
                        // published duration unchanged.
                        if (_totalDuration.value != null) return@launch
                        val duration = exoPlayer?.duration ?: return@launch
                        // A duration of C.TIME_UNSET means the length is not known yet, so nothing
                        // is published and the next READY tries again.
                        if (duration == C.TIME_UNSET) return@launch
                        _totalDuration.emit(Pair(duration.formattedMilliseconds(), duration))
                    }
                }

                // Playback end resets the label to "0:00", seeks to the start and pauses, so the
                // next play starts from the beginning.
                Player.STATE_ENDED -> {
                    viewModelScope.launch {
                        _startSeekDuration.emit(Pair("0:00", 0L))
                        _showHideProgressBar.emit(false)
                        exoPlayer?.seekTo(0L)
                        exoPlayer?.playWhenReady = false
                    }
                }

                else -> {}
            }
        }

        override fun onPlayerError(error: PlaybackException) {
            // On network IO errors, wait for the connection in a worker and then retry
            if (error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED
                || error.errorCode == PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
            ) {
                viewModelScope.launch {
                    _showHideProgressBar.emit(true)
                    // Start background check of internet connection
                    val workRequest = OneTimeWorkRequest.Builder(NetworkConnectivityWorker::class.java)
                            .setConstraints(internetWorkerConstraints).build()
                    application.workManager.enqueue(workRequest)
                    networkCheckWorkIds.add(workRequest.id)
                    // observeForever needs no lifecycle owner, which is why the observer is
                    // removed both on success and in onCleared.
                    internetWorkInfo = workManager.getWorkInfoByIdLiveData(workRequest.id)
                            .also { it.observeForever(internetWorkerObserver) }
                }
            }

            Timber.e("Error --> ${error.errorCodeName}")
            Timber.e("Error --> ${error.errorCode}")
        }
    }

    init {
        exoPlayer = ExoPlayer.Builder(
            application,
            ExoPlayerUtil.buildRenderersFactory(application, true)
        ).setTrackSelector(
            DefaultTrackSelector(application)
        ).setMediaSourceFactory(
            DefaultMediaSourceFactory(
                ExoPlayerUtil.getDataSourceFactory(application), DefaultExtractorsFactory()
            )
        ).build().apply {
            addAnalyticsListener(EventLogger())
            trackSelectionParameters =
                DefaultTrackSelector.Parameters.Builder(application).build()
            videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
            addListener(exoPlayerListener)
            playWhenReady = false
        }
        // Gives the fragment a 100 ms window in which to collect the player and attach it to its
        // view.
        viewModelScope.launch {
            _setPlayer.emit(exoPlayer)
            customDelay(100)
            _setPlayer.emit(null)
        }
        // The ticker runs in viewModelScope, so it lives until the view model is cleared.
        startMediaSeek()
    }

    private fun startMediaSeek() {
        tickerFlow(1.toDuration(DurationUnit.SECONDS)).onEach {
            if (!isPlaying()) return@onEach
            val duration = _totalDuration.value?.second ?: return@onEach
            var currentPosition = exoPlayer?.currentPosition ?: return@onEach
            // Clamps the position so the label never passes the total, e.g. 10050 ms with a 10000
            // ms duration shows 10000.
            if (currentPosition > duration) currentPosition = duration
            _startSeekDuration.emit(Pair(currentPosition.formattedMilliseconds(), currentPosition))
        }.launchIn(viewModelScope)
    }

    fun seekTo(durationPosition: Float) {
        // The slider value is in milliseconds, and the Float is truncated, so 1234.9 seeks to
        // 1234.
        val position = durationPosition.toLong()
        exoPlayer?.seekTo(position)
        viewModelScope.launch {
            _startSeekDuration.emit(Pair(position.formattedMilliseconds(), null))
        }
    }

    fun handlePlayPauseButton() {
        exoPlayer?.let {
            // Toggles on isPlaying rather than playWhenReady, so during buffering with
            // playWhenReady true the press sets it to true again.
            it.playWhenReady = !it.isPlaying
        }
    }

    fun handleOnPause() {
        exoPlayer?.let {
            it.playWhenReady = false
        }
    }

    fun saveVideoIntoGallery(videoPath: String): Job = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(R.string.exporting_video)
        )

        // Adds a trailing slash when it is missing, e.g. "videos/42" becomes "videos/42/", and
        // leaves a path ending in "/" unchanged.
        val correctVideoPath: String = if (videoPath.endsWith("/")) {
            videoPath
        } else {
            "$videoPath/"
        }

        val downloadResult: Result<ResponseBody> =
            sharedWebService.downloadVideoFile(correctVideoPath)

        // Any result that is not Success is cast to Result.Error here.
        if (downloadResult !is Result.Success) {
            (downloadResult as Result.Error).exception.printStackTrace()
            // Hides the dialog before the error pulse, because this early return skips the finally
            // block below.
            _showHideProgressDialog.emit(null)
            _videoDownloadError.emit(
                getApplication<Application>()
                    .getString(R.string.error_occurred_while_video_export),
            )
            customDelay(100)
            _videoDownloadError.emit(null)
            return@launch
        }

        val responseBody: ResponseBody = (downloadResult as Result.Success).data
        try {
            // The name is a random UUID plus the MIME subtype, e.g. video/mp4 gives "<uuid>.mp4",
            // with "mp4" used when no content type is present.
            val fileName = getUuid() + "." + (responseBody.contentType()?.subtype ?: "mp4")
            // A failure while writing the body into the gallery goes to the catch block below,
            // which emits the same error message as a failed download.
            responseBody.insertVideoIntoGallery(
                getApplication<Application>(),
                fileName,
                responseBody.contentType()?.type ?: "video",
            )
            _videoSaved.emit(Unit)
            customDelay(100)
            _videoSaved.emit(null)
        } catch (e: Exception) {
            e.printStackTrace()
            _videoDownloadError.emit(
                getApplication<Application>()
                    .getString(R.string.error_occurred_while_video_export),
            )
            customDelay(100)
            _videoDownloadError.emit(null)
        } finally {
            // Runs after both success and failure, so the export dialog never stays open once the
            // download succeeded.
            _showHideProgressDialog.emit(null)
        }
    }

    override fun onCleared() {
        // Releases the player before the worker cleanup, so a late worker success can no longer
        // prepare a live player.
        exoPlayer?.release()
        internetWorkInfo?.removeObserver(internetWorkerObserver)
        // Only the connectivity checks enqueued by this view model are cancelled.
        networkCheckWorkIds.forEach { workManager.cancelWorkById(it) }
    }
}
