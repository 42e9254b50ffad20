/*
 * Backs a screen that shows one post from the post collection, plays its audio and shares it with
 * new text and a topic. The init block loads the entry, or the post it shares when isSharePost is
 * set, and publishes it. If that post has an audio path and a nonzero duration, it builds an
 * ExoPlayer and starts a 400 ms ticker that publishes the playback position. Listener callbacks
 * turn player state into progress-bar and play-state flows, and connection errors wait on a
 * connectivity worker before preparing again. Position and dialog flows are pulsed: a value, then
 * null after customDelay(100), so collectors see each as a one-shot event.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.viewModelScope
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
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
import com.velvemex.nkenne.data.MinimalPost
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.workManager
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.helper.NetworkConnectivityWorker
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.helper.internetWorkerConstraints
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlin.time.DurationUnit
import kotlin.time.toDuration

/**
 * postId is the key into postCollection, and isSharePost chooses whether both playback and sharing
 * use the entry's sharedPost or its own post.
 */
class SharePostFragmentViewModel(
    application: Application,
    private val postId: Long,
    private val isSharePost: Boolean,
    private val sharedWebService: SharedWebService,
    private val postCollection: OtherPostCollection,
    private val sharedPrefHelper: SharedPreferenceHelper,
) : BaseApplicationViewModel(application) {
    private val workManager = application.workManager
    /**
     * Holds the LiveData of the connectivity work, so the observer can detach itself from it once
     * the work succeeds.
     */
    private var internetWorkInfo: LiveData<WorkInfo>? = null

    private val internetWorkerObserver: Observer<WorkInfo> =
        object : Observer<WorkInfo> {
            // Work states other than SUCCEEDED do nothing. On success the observer removes itself
            // before preparing again, so a later success cannot prepare the player twice.
            override fun onChanged(work: WorkInfo) {
                if (work.state == WorkInfo.State.SUCCEEDED) {
                    internetWorkInfo?.removeObserver(this)
                    exoPlayer?.prepare()
                }
            }
        }

    private val exoPlayerListener =
        object : Player.Listener {

            // Each connection failure or timeout shows the progress bar and enqueues a new
            // one-time request constrained by internetWorkerConstraints.
            override fun onPlayerError(error: PlaybackException) {
                when (error.errorCode) {
                    PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_FAILED, PlaybackException.ERROR_CODE_IO_NETWORK_CONNECTION_TIMEOUT
                    -> {
                        // Wait for connectivity, then prepare the player again
                        viewModelScope.launch {
                            _showHideProgressBar.emit(true)
                            // Only network errors trigger a retry. Other playback errors are
                            // ignored.
                            val workRequestBuilder = OneTimeWorkRequest.Builder(NetworkConnectivityWorker::class.java)
                            workRequestBuilder.setConstraints(internetWorkerConstraints)
                            val workRequest = workRequestBuilder.build()
                            application.workManager.enqueue(workRequest)
                            // observeForever needs no lifecycle owner, so the observer stays
                            // attached until onChanged removes it.
                            internetWorkInfo = workManager.getWorkInfoByIdLiveData(workRequest.id)
                                .also { it.observeForever(internetWorkerObserver) }
                        }
                    }

                    else
                    -> {}
                }
            }

            override fun onPlaybackStateChanged(state: Int) {
                // Buffering shows the progress bar and READY hides it. IDLE and other states leave
                // the UI unchanged.
                when (state) {
                    ExoPlayer.STATE_BUFFERING -> viewModelScope.launch {
                        _showHideProgressBar.emit(true)
                    }

                    ExoPlayer.STATE_IDLE -> {}

                    ExoPlayer.STATE_READY -> viewModelScope.launch {
                        _showHideProgressBar.emit(false)
                    }

                    // At the end, position 0 is pulsed so the slider resets, and the player
                    // rewinds and pauses. The ticker skips while paused, so it does not overwrite
                    // the reset.
                    ExoPlayer.STATE_ENDED -> viewModelScope.launch {
                        _currentPosition.emit(0L)
                        _showHideProgressBar.emit(false)
                        exoPlayer?.seekTo(0L)
                        exoPlayer?.playWhenReady = false
                        customDelay(100)
                        _currentPosition.emit(null)
                    }

                    else -> {}
                }
            }

            // Mirrors play intent to the UI. Starting playback hides the progress bar, and a later
            // BUFFERING state can show it again.
            override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
                viewModelScope.launch {
                    _playWhenReady.emit(playWhenReady)
                    if (playWhenReady) _showHideProgressBar.emit(false)
                }
            }
        }

    private val _post = MutableStateFlow<MinimalPost?>(null)
    val post = _post as Flow<MinimalPost?>

    private val _currentPosition = MutableStateFlow<Long?>(null)
    val currentPosition = _currentPosition as Flow<Long?>

    private val _playWhenReady = MutableStateFlow<Boolean?>(null)
    val playWhenReady = _playWhenReady as Flow<Boolean?>

    /**
     * Carries the ids whose share counts changed and the newly created post. It is set once and
     * never cleared.
     */
    private val _sharePostDone = MutableStateFlow<Pair<List<Long>, Post>?>(null)
    val sharePostDone = _sharePostDone as Flow<Pair<List<Long>, Post>?>

    private var exoPlayer: Player? = null

    /**
     * Goes false only when a slide starts while audio plays and pauses it. The next seekTo that
     * moves the position resumes playback and sets it true again.
     */
    private var isNeedToHandlePlayWhenReady = true

    /**
     * False while no player exists, and while ExoPlayer is buffering even with playWhenReady set.
     */
    val isPlaying get() = exoPlayer != null && exoPlayer?.isPlaying == true

    /**
     * Each read starts a new async job on dispatcher, so callers must await it. The result is null
     * when user() yields no user.
     */
    val userId: Deferred<Long?>
        get() = viewModelScope.async {
            withContext(dispatcher) {
                sharedPrefHelper.user()?.id
            }
        }

    init {

        viewModelScope.launch {
            // With no entry in the collection, nothing is published and no player is built.
            val otherPost = postCollection.get(postId) ?: return@launch
            val shownPost = if (isSharePost) otherPost.sharedPost else otherPost.post
            _post.emit(shownPost)

            // Audio comes from the displayed post.
            val path = shownPost?.audioFile?.path ?: return@launch
            val duration = shownPost.audioFile?.mediaDuration ?: return@launch
            // Missing or zero duration leaves exoPlayer null, so every playback method becomes a
            // no-op.
            if (duration == 0L) return@launch

            val dataSourceFactory = DefaultDataSource.Factory(application)
            // Constant-bitrate seeking lets ExoPlayer seek in MP3 files that lack a seek table by
            // estimating byte offsets.
            val defaultExtractorsFactory = DefaultExtractorsFactory().setMp3ExtractorFlags(
                Mp3Extractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING
            ).setConstantBitrateSeekingEnabled(true)

            val renderersFactory = DefaultRenderersFactory(application.applicationContext)
                .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)
            val trackSelector = DefaultTrackSelector(application)

            val player = ExoPlayer.Builder(application, renderersFactory).setTrackSelector(trackSelector).build()
            val trackParameters = DefaultTrackSelector.Parameters.Builder(application).build()
            player.trackSelectionParameters = trackParameters
            player.addListener(exoPlayerListener)
            // Prepare only buffers, and playback waits for handlePlayPauseButton or a seek after a
            // slide.
            player.playWhenReady = false

            val mediaItem = MediaItem.fromUri(path)
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, defaultExtractorsFactory)
                .createMediaSource(mediaItem)
            player.setMediaSource(mediaSource, 0)
            player.prepare()
            // Assigned only after setup, so the listener's exoPlayer calls act only on a fully
            // built player.
            exoPlayer = player

            // Pulses position 0 so the slider starts at the beginning before the ticker takes
            // over.
            _currentPosition.emit(0L)
            customDelay(100)
            _currentPosition.emit(null)
            startMediaSeek(duration)
        }
    }

    // Publishes the playback position, capped at the media duration, while playing
    private fun startMediaSeek(mediaDuration: Long) = tickerFlow(400.toDuration(DurationUnit.MILLISECONDS)).onEach {
        if (!isPlaying) return@onEach
        val position = exoPlayer?.currentPosition ?: return@onEach
        // Caps overshoot, for example a duration of 30000 with a position of 30120 publishes
        // 30000.
        val realPosition = if (position > mediaDuration) mediaDuration else position
        _currentPosition.emit(realPosition)
        customDelay(100)
        _currentPosition.emit(null)
    }.launchIn(viewModelScope)

    /**
     * The slider value is truncated to milliseconds, so 1234.9f seeks to 1234. A value equal to
     * the current position is ignored.
     */
    fun seekTo(value: Float) {
        val seek = value.toLong()

        if (seek != exoPlayer?.currentPosition) {
            if (!isNeedToHandlePlayWhenReady) {
                isNeedToHandlePlayWhenReady = true
                exoPlayer?.playWhenReady = true
            }
            // The ticker publishes nothing while paused, so the target position is pulsed here to
            // keep the slider in step.
            if (!isPlaying)
                viewModelScope.launch {
                    _currentPosition.emit(seek)
                    customDelay(100)
                    _currentPosition.emit(null)
                }

            exoPlayer?.seekTo(seek)
        }
    }

    fun handleOnAudioTrackSlideStart() {
        // Pauses only a playing player and records that the next seekTo must resume playback.
        exoPlayer?.let { if (!it.isPlaying) return; isNeedToHandlePlayWhenReady = false; it.playWhenReady = false }
    }

    fun handlePlayPauseButton() {
        // While buffering, isPlaying is false, so a press sets playWhenReady to true again instead
        // of pausing.
        exoPlayer?.playWhenReady = !isPlaying
    }

    fun pauseAudioIfPlaying() {
        // Leaves isNeedToHandlePlayWhenReady unchanged, so a seek after this does not resume
        // playback.
        exoPlayer?.playWhenReady = false
    }

    fun addSharePost(text: String, topic: String) = viewModelScope.launch {
        _showHideProgressDialog.emit(ProgressDialogContent(R.string.sharing_post))
        val otherPost = postCollection.get(postId)
        // Resolves the same post id that init displays.
        val id = if (isSharePost) otherPost?.sharedPost?.id else otherPost?.post?.id

        if (id != null) {
            val response = sharedWebService.sharedPost(id, text, topic)
            val postData = (response as? Result.Success)?.data?.post
            // A Success result without a post is treated like an error: the progress dialog hides
            // and the internet dialog is pulsed.
            if (response !is Result.Success || postData == null) {
                (response as? Result.Error)?.exception?.printStackTrace()

                _showHideProgressDialog.emit(null)
                _showHideMaterialDialog.emit(MaterialDialogContent.internetDefault())
                customDelay(100)
                _showHideMaterialDialog.emit(null)
                return@launch
            }

            // Updates local state to match the server: it bumps the original's share count and
            // attaches a copy of it as the new post's sharedPost.
            val sharedOtherPost = postCollection.get(id)
            sharedOtherPost?.let {
                it.post.sharePostCount++
                postData.sharedPost = sharedOtherPost.post.copy()
            }

            // Lists the original id first, then every entry that shares it, bumping each of their
            // counts. For example, id 7 shared by entries 12 and 15 gives [7, 12, 15].
            val postIds = mutableListOf<Long>().apply {
                add(id)
                postCollection.items.forEach {
                    val sharedPost = it.sharedPost ?: return@forEach
                    if (id == sharedPost.id) {
                        sharedPost.sharePostCount++
                        this += it.postId
                    }
                }
            }.toList()

            postCollection.insert(postData, InsertForm.Community)

            _showHideProgressDialog.emit(null)
            customDelay(100)
            // Emitted only after the progress dialog is hidden, so the screen can react without
            // the dialog still on top.
            _sharePostDone.emit(postIds to postData)
            getApplication<Application>().toast("Post shared successfully", Toast.LENGTH_LONG)
        } else {
            // No id means no request was sent. The same internet dialog appears after a one-second
            // wait.
            customDelay(1000)
            _showHideProgressDialog.emit(null)
            _showHideMaterialDialog.emit(MaterialDialogContent.internetDefault())
            customDelay(100)
            _showHideMaterialDialog.emit(null)
        }
    }

    override fun onCleared() {
        super.onCleared()

        // viewModelScope is already cancelled here, so listener callbacks launched from now on do
        // not run.
        exoPlayer?.stop()
        exoPlayer?.release()
    }
}
