/*
 * Backs a screen that creates a forum post, optionally with a recorded audio clip, or edits the
 * existing post chosen by postId. One MediaRecorder writes audio to a file while a ticker
 * publishes an elapsed-time label; after recording stops, the file is loaded into a single
 * ExoPlayer, whose position a second ticker turns into seek labels. State reaches the UI through
 * MutableStateFlows, several of them pulsed (a value, then null) so that a repeated event is
 * delivered again. Recording needs prepareAudioCaptureSource before startAudioRecording, then
 * getAudioCaptureFile or stopAndCleanAudioRecorder; network results go through sharedWebService
 * and are mirrored into postCollection.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.app.Application
import android.media.MediaRecorder
import android.os.Build
import android.text.format.DateUtils
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.formattedMilliseconds
import com.velvemex.nkenne.extension.getMediaDuration
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.ExoPlayerUtil
import com.velvemex.nkenne.util.MediaUtil
import java.io.File
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class CreatePostFragmentViewModel(
    application: Application,
    private val sharedWebService: SharedWebService,
    private val postCollection: OtherPostCollection,
    internal val postId: Long,
    private val sharedPrefHelper: SharedPreferenceHelper
) : BaseApplicationViewModel(application) {


    /**
     * Gates the recording timer: ticks emit a label only while this is true. startAudioRecording
     * sets it, and getAudioCaptureFile and stopAndCleanAudioRecorder clear it.
     */
    private var _isMediaRecorderRecording = false
    /**
     * Holds the post loaded in edit mode; it stays null until the lookup in init finds a post
     * owned by the current user.
     */
    private var _lastEditPost: Post? = null

    //Last audio file captured by the user
    private var _lastMediaSelectionFile: File? = null

    /**
     * Elapsed recording label such as "00:05". It is set to "" and then null when recording is
     * cleaned up.
     */
    internal val _audioRecordingTimer = MutableStateFlow<String?>(null)
    val audioRecordingTimer: Flow<String?>
        get() = _audioRecordingTimer

    /**
     * Pulsed to Unit and then back to null after cleanup, so each cleanup is observed as a new
     * event.
     */
    private val _audioUploadDone = MutableStateFlow<Unit?>(null)
    val audioUploadDone: Flow<Unit?>
        get() = _audioUploadDone

    /**
     * Mirrors the player's playWhenReady through exoPlayerListener, so the UI can show play or
     * pause.
     */
    internal val _playWhenReady = MutableStateFlow<Boolean?>(null)
    val playWhenReady: Flow<Boolean?>
        get() = _playWhenReady

    /**
     * Pairs the formatted total length with the length in milliseconds; startMediaSeek reads the
     * second value to clamp the position.
     */
    internal val _totalDuration = MutableStateFlow<Pair<String, Long>?>(null)
    val totalDuration: Flow<Pair<String, Long>?>
        get() = _totalDuration

    /**
     * Pairs the position label with the position in milliseconds. The millisecond value is null
     * when the label comes from seekToAudio.
     */
    internal val _startSeekDuration = MutableStateFlow<Pair<String, Long?>?>(null)
    val startSeekDuration: Flow<Pair<String, Long?>?>
        get() = _startSeekDuration

    /**
     * Event bus to notify when create post is successfully uploaded
     */
    private val _postCreatedSuccessfully = MutableStateFlow<Unit?>(null)
    val postCreatedSuccessfully: Flow<Unit?>
        get() = _postCreatedSuccessfully
    private val _postUpdatedSuccessfully = MutableStateFlow<Unit?>(null)
    val postUpdatedSuccessfully: Flow<Unit?>
        get() = _postUpdatedSuccessfully


    /**
     * Carries the loaded post once in edit mode, then resets to null after customDelay(200).
     */
    private val _editPost = MutableStateFlow<Post?>(null)
    val editPost: Flow<Post?>
        get() = _editPost

    //Audio Timer Scope
    private val audioRecorderTimerScope = CoroutineScope(Dispatchers.Default)

    /**
     * Every playWhenReady change, whether it comes from handlePlayPauseButton or from the player
     * itself, is forwarded into _playWhenReady on viewModelScope.
     */
    internal val exoPlayerListener = object : Player.Listener {
        override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
            viewModelScope.launch {
                _playWhenReady.emit(playWhenReady)
            }
        }
    }

    /**
     * API 31 and later use the constructor that takes a Context; older versions use the
     * no-argument one. The single instance is reused across recordings by calling reset() after
     * each one.
     */
    private val mediaRecorder =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) MediaRecorder(application)
        else MediaRecorder()

    internal var exoPlayer: ExoPlayer? = null


    /**
     * Builds the one player that this ViewModel owns. In edit mode it also loads the user's post
     * and its audio.
     */
    init {
        val renderersFactory: RenderersFactory =
            ExoPlayerUtil.buildRenderersFactory(getApplication<Application>(), true)
        val trackSelector = DefaultTrackSelector(getApplication<Application>())
        val exoPlayerBuilder = ExoPlayer.Builder(getApplication<Application>(), renderersFactory)
        val parameters =
            DefaultTrackSelector.Parameters.Builder(getApplication<Application>()).build()
        // The edit branch builds the player without a media source factory. The create branch
        // installs a progressive factory, while prepareMediaSource later supplies its own source
        // through setMediaSource.
        if (isPostEdit) {
            exoPlayer = exoPlayerBuilder
                .setTrackSelector(trackSelector)
                .build()
            exoPlayer?.trackSelectionParameters = parameters

        } else {
            val mediaSourceFactory: ProgressiveMediaSource.Factory =
                ProgressiveMediaSource.Factory(
                    ExoPlayerUtil.getDataSourceFactory(getApplication<Application>()),
                    DefaultExtractorsFactory()
                )
            exoPlayer = exoPlayerBuilder.setTrackSelector(trackSelector)
                .setMediaSourceFactory(mediaSourceFactory)
                .build()
            exoPlayer?.trackSelectionParameters = parameters
        }
        if (isPostEdit) {

            // The lookup requires both the postId and the current user's id to match. If no post
            // matches, the coroutine ends, nothing is emitted and _lastEditPost stays null.
            viewModelScope.launch {
                val user = sharedPrefHelper.user()
                val userId = user?.id
                val post = postCollection.get { it.post.id == postId && it.post.appUserId == userId }
                    .firstOrNull() ?: return@launch
                val dataSourceFactory = DefaultDataSource.Factory(getApplication<Application>())
                // Constant-bitrate seeking lets ExoPlayer seek inside MP3 and similar streams that
                // have no seek index, which the seek bar relies on.
                val extractorsFactory = DefaultExtractorsFactory()
                    .setMp3ExtractorFlags(Mp3Extractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING)
                    .setConstantBitrateSeekingEnabled(true)
                val audioFile = post.post.audioFile
                if (audioFile != null && audioFile.path != null) {
                    val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(
                        dataSourceFactory,
                        extractorsFactory
                    )
                        .createMediaSource(
                            MediaItem.fromUri(
                                audioFile.path!!
                            )
                        )
                    exoPlayer?.addListener(exoPlayerListener)
                    val duration = audioFile.mediaDuration
                    // The total-duration label is published only when the stored audio file
                    // reports a duration. Without it, startMediaSeek skips every tick.
                    if (duration != null) {
                      _totalDuration.emit(Pair(duration.formattedMilliseconds(), duration))
                    }
                    _startSeekDuration.emit(Pair("00:00", 0L))
                    // Keeps the clip paused after preparation; the user starts playback with
                    // handlePlayPauseButton.
                    exoPlayer?.playWhenReady = false

                    exoPlayer?.setMediaSource(mediaSource, 0)
                    exoPlayer?.prepare()
                    startMediaSeek()
                }
                _lastEditPost = post
                _editPost.emit(post)
                customDelay(200)
                _editPost.emit(null)
            }
        }
    }
    /**
     * Reads false once onCleared has nulled the player.
     */
    val isPlaying get() = exoPlayer?.isPlaying ?: false
    val isAudioRecorderRecording get() = _isMediaRecorderRecording

    ///////////////Post Specific methods
    val isPostEdit get() = postId != -1L
    val lastEditPost: Post?
        get() = _lastEditPost
    var lastCreatedPost: Post? = null
        private set
    /**
     * Resolves to true only when the stored user's id equals 70. It resolves to false when no user
     * is stored.
     */
    fun isAdminUser(): Deferred<Boolean> {
        return viewModelScope.async {
            val user = sharedPrefHelper.user()
                user?.id == 70L
        }
    }

    /**
     * Loads a freshly recorded file into the player, using the same constant-bitrate extractor
     * setup as edit mode. It resets the position label to "00:00" and starts the position ticker.
     */
    private fun prepareMediaSource(file: File, duration: Long) = viewModelScope.launch {
        val dataSourceFactory = DefaultDataSource.Factory(getApplication<Application>())
        val extractorsFactory = DefaultExtractorsFactory()
            .setMp3ExtractorFlags(Mp3Extractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING)
            .setConstantBitrateSeekingEnabled(true)
        val mediaSource: ProgressiveMediaSource = ProgressiveMediaSource.Factory(
            dataSourceFactory,
            extractorsFactory
        )
            .createMediaSource(
                MediaItem.fromUri(
                    file.path
                )
            )
        exoPlayer?.addListener(exoPlayerListener)
        _totalDuration.emit(Pair(duration.formattedMilliseconds(), duration))
        _startSeekDuration.emit(Pair("00:00", 0L))
        exoPlayer?.setMediaSource(mediaSource, 0)
        exoPlayer?.prepare()
        startMediaSeek()

    }
    //////////////Audio Recorder Functions

    fun startAudioRecording() = viewModelScope.launch {
        // The flag is set before start(). If start() throws, for example because
        // prepareAudioCaptureSource was not called, the ticker is never launched.
        _isMediaRecorderRecording = true
        try {
            mediaRecorder.start()
        } catch (e: Exception) {
            e.printStackTrace()
            return@launch
        }
        // Counts whole seconds. Each tick formats the count before incrementing it, so the first
        // tick shows "00:00" and a count of 75 shows "01:15".
        var recordingDuration = 0
        val tickerFlow = tickerFlow(1.seconds, 1.seconds)
        tickerFlow.onEach {
            //Converting duration to proper time format 00:00
            val format =
                DateUtils.formatElapsedTime(recordingDuration.toLong())
            if (isAudioRecorderRecording)
                _audioRecordingTimer.emit(format)
            else
                return@onEach
            recordingDuration++
        }.launchIn(audioRecorderTimerScope)
    }

    /**
     * Stops recording and returns the captured file, or null if there is no file or the clip is
     * too short. When viewModelScope's immediate dispatcher runs the cleanup inline, which happens
     * when this is called on the main thread, stop() and reset() finish before the duration is
     * read.
     */
    fun getAudioCaptureFile(): File? {
        _isMediaRecorderRecording = false
        stopAndCleanAudioRecorder()
        val returnFile = _lastMediaSelectionFile
        if (returnFile == null)
            return returnFile

        val duration = returnFile.getMediaDuration(getApplication<Application>().applicationContext)
        // A measured duration below 1024, including 0, counts as no usable recording. In that case
        // null is returned and the player is not prepared.
        if (duration == 0L || (duration < 1024)) {
            return null
        }

        prepareMediaSource(returnFile, duration)
        // Cleared only after a usable file is handed over, so a later call returns null until a
        // new capture is prepared.
        _lastMediaSelectionFile = null
        return returnFile
    }

    /**
     * MediaRecorder requires this order: audio source, output format, output file and encoder,
     * then prepare(). The method must run again before each recording because cleanup calls
     * reset().
     */
    fun prepareAudioCaptureSource() {
        val audioFilePath = MediaUtil.createAudioFile(getApplication<Application>())
        _lastMediaSelectionFile = File(audioFilePath)
        mediaRecorder.setAudioSource(MediaRecorder.AudioSource.MIC)
        mediaRecorder.setOutputFormat(MediaRecorder.OutputFormat.AAC_ADTS)
        mediaRecorder.setOutputFile(audioFilePath)
        mediaRecorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
        mediaRecorder.prepare()
    }

    fun stopAndCleanAudioRecorder() = viewModelScope.launch {
        _isMediaRecorderRecording = false

        // stop() throws if the recorder was never started or captured no data. The exception is
        // swallowed so the recorder is still reset and the reset events below are still emitted.
        try {
            mediaRecorder.stop()
        } catch (e: java.lang.Exception) {

        }
        mediaRecorder.reset()
        _audioUploadDone.emit(Unit)
        // Cancels only the timer coroutines started in audioRecorderTimerScope.
        audioRecorderTimerScope.coroutineContext.cancelChildren()
        _audioRecordingTimer.emit("")
        // The empty label and the Unit are held for customDelay(100) before both flows return to
        // null.
        customDelay(100)
        _audioUploadDone.emit(null)
        _audioRecordingTimer.emit(null)
    }

    /**
     * Halts playback of the loaded clip and then resets the recorder and its timer. The player
     * keeps its listener and can be prepared again.
     */
    fun stopAndDiscardAudioPlayer() {
        exoPlayer?.pause()
        exoPlayer?.stop()
        stopAndCleanAudioRecorder()
    }

    /**
     * The slider value is taken as milliseconds and truncated. For example, 12345.9 seeks to 12345
     * and publishes its formatted label with a null position.
     */
    fun seekToAudio(value: Float) {
        val currentTime = value.toLong()
        exoPlayer?.seekTo(currentTime)
        val duration = currentTime.formattedMilliseconds()
        viewModelScope.launch {
            _startSeekDuration.emit(Pair(duration, null))
        }
    }

    /**
     * Toggles playWhenReady. The change comes back through exoPlayerListener into _playWhenReady.
     */
    fun handlePlayPauseButton() {
        val playWhenReady = exoPlayer?.playWhenReady ?: false
        exoPlayer?.playWhenReady = !playWhenReady
    }

    //Start Media Current Pos Seek Duration Update
    internal fun startMediaSeek() {
        // Every 500 ms tick does nothing unless the player is playing and a total duration is
        // known. Each call starts another collector in viewModelScope.
        val tickerFlow = tickerFlow(500.milliseconds)
        tickerFlow.onEach {
            val playing = isPlaying
            Timber.e("Is Playing $playing")
            if (!playing) {
                return@onEach
            }
            val duration = _totalDuration.value?.second ?: return@onEach
            val player = exoPlayer ?: return@onEach
            val currentPosition = player.currentPosition
            // Clamps the position to the total length. For example, a position of 30500 with a
            // duration of 30000 is reported as 30000.
            val actualDuration = if (currentPosition < duration) {
                currentPosition
            } else {
                duration
            }
            val mTimerValue = actualDuration.formattedMilliseconds()
            _startSeekDuration.emit(Pair(mTimerValue, actualDuration))
        }.launchIn(viewModelScope)

    }

    fun createPost(
        topic: String,
        description: String,
        audioFileDuration: String,
        question: String,
        questionOption: List<String>,
        audioFile: File?,
        imagePaths: List<String>
    ) = viewModelScope.launch {
        // The progress dialog is shown before the request and hidden before the result is handled,
        // whichever way the request ends.
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.creating_post))
        val result = sharedWebService.createPost(
            description,
            topic,
            audioFileDuration,
            question,
            questionOption,
            audioFile,
            imagePaths
        )
        _showHideProgressDialog.emit(null)

        // An error shows the default network dialog and clears it after customDelay(500). A
        // success without a post shows nothing.
        when (result) {
            is Result.Error -> {
                _showHideMaterialDialog.emit(MaterialDialogContent.internetDefault())
                customDelay(500)
                _showHideMaterialDialog.emit(null)
            }
            is Result.Success -> {
                if (result.data.post != null) {
                    postCollection.insert(result.data.post!!, InsertForm.Community)
                    // lastCreatedPost is assigned before the event is emitted, so collectors of
                    // postCreatedSuccessfully can read it.
                    lastCreatedPost = result.data.post
                    _postCreatedSuccessfully.emit(Unit)
                    getApplication<Application>().toast(
                        getApplication<Application>().getString(R.string.done_),
                        Toast.LENGTH_LONG
                    )
                }
            }
        }

    }

    fun updatePost(topic: String, description: String) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.updating_post))
        val result = sharedWebService.updatePost(
            description,
            topic,
            postId
        )
        _showHideProgressDialog.emit(null)

        // Success requires both a Success result and a true status; anything else shows the
        // network dialog.
        if (result is Result.Success && result.data.status) {
            // Updates the cached post in place, then every cached post whose sharedPost has this
            // id, so both the post and its shares show the new text.
            postCollection.get(postId)?.apply {
                post.description = description
                post.topic = topic
            }
            postCollection.get { it.sharedPost?.id == postId }.forEach {
                it.sharedPost?.description = description
                it.sharedPost?.topic = topic
            }
            getApplication<Application>().toast("Post updated successfully", Toast.LENGTH_LONG)
            // The updated event is emitted customDelay(1000) after the toast.
            customDelay(1000)
            _postUpdatedSuccessfully.emit(Unit)
        } else {
            _showHideMaterialDialog.emit(MaterialDialogContent.internetDefault())
            customDelay(500)
            _showHideMaterialDialog.emit(null)
        }

    }

    /**
     * Releases the player after detaching the listener and nulls the reference so that isPlaying
     * reads false. The recorder is released too, and after that it cannot be prepared again.
     */
    override fun onCleared() {
        super.onCleared()
        exoPlayer?.pause()
        exoPlayer?.stop()
        exoPlayer?.removeListener(exoPlayerListener)
        exoPlayer?.release()
        exoPlayer = null
        mediaRecorder.release()
    }
}
