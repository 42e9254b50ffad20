package com.velvemex.nkenne.fragments.postListing

import android.app.Application
import android.content.Context
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.extractor.mp3.Mp3Extractor
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlin.jvm.internal.Ref
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class PostListingFragmentViewModel : BaseApplicationViewModel() {
    lateinit var postCollection: OtherPostCollection
    lateinit var _notifyCommunityForumPostItem: MutableStateFlow<Int>
    var exoPlayer: ExoPlayer? = null

    private lateinit var _notifyPostAudioMessageSeekPosition: MutableStateFlow<Triple<Float, Int, Boolean>?>
    private lateinit var renderersFactory: DefaultRenderersFactory
    private lateinit var trackSelector: DefaultTrackSelector
    private var isAudioSeeking = false
    var currentAudioPlayingPostTriple: Triple<Post, Int, Boolean>? = null
    lateinit var mediaSeekCoroutineScope: CoroutineScope


    fun handleForumPostAudioTapAction(position: Int, postId: Long, isSharePost: Boolean): Job {
        return viewModelScope.launch {
            val post = postCollection[postId] ?: return@launch
            val playType = if (isSharePost) post.sharedPost?.playType else post.post.playType
            // A second tap on the post that is already playing only pauses it. The player is kept,
            // so a later tap resumes from the same spot.
            if (playType == AudioPlayType.PLAYING && exoPlayer?.playWhenReady == true) {
                exoPlayer?.playWhenReady = false
                // Cancelling only the children stops the position ticker but leaves the scope
                // usable for the next startMediaSeek.
                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                return@launch
            }

            currentAudioPlayingPostTriple?.let {
                if (it.first.postId == postId) {
                    // Same post
                    exoPlayer?.playWhenReady = true
                    // Playback reached the end -- restart from 0
                    val mediaDuration =
                        if (it.third) it.first.sharedPost?.audioFile?.mediaDuration else it.first.post.audioFile?.mediaDuration
                    // The ticker clamps the position to the duration, so equality means playback
                    // finished. Seeking to 0 replays the clip instead of resuming at its end.
                    if (mediaDuration == exoPlayer?.currentPosition) exoPlayer?.seekTo(0)
                    mediaDuration?.let { seekDuration ->
                        startMediaSeek(
                            postId = postId,
                            mediaDuration = seekDuration,
                            playPosition = it.second,
                            isSharePost = isSharePost
                        )
                    }
                    return@launch
                } else {
                    // Different post currently playing
                    if (it.third) {
                        it.first.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                    } else {
                        it.first.post.updateAudioPlayType(AudioPlayType.STOP)
                    }
                    // The previous row is redrawn as stopped, its ticker cancelled and the seek
                    // state cleared before its player is stopped and dropped. Only one player
                    // exists at a time.
                    _notifyCommunityForumPostItem.emit(it.second)
                    mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                    _notifyPostAudioMessageSeekPosition.emit(null)
                    exoPlayer?.stop()
                    exoPlayer = null
                }
            }

            val minimalPost = if (isSharePost) post.sharedPost else post.post
            Timber.e("Minimal post --> $minimalPost $isSharePost")
            val path = minimalPost?.audioFile?.path ?: return@launch
            val mediaDurationNonOptional =
                minimalPost.audioFile?.mediaDuration ?: return@launch

            // This is recorded only once the new post has both a path and a duration.
            currentAudioPlayingPostTriple = Triple(post, position, isSharePost)
            val hasLoggedEvent = Ref.BooleanRef()
            val exoPlayerListener =
                ExoPlayerListener(this@PostListingFragmentViewModel, postId, position, isSharePost, hasLoggedEvent)
            val context: Context = getApplication<Application>()
            val dataSourceFactory = DefaultDataSource.Factory(context)
            // Constant bitrate seeking lets MP3 files without a seek table still be seeked,
            // estimated from the bitrate.
            val extractorsFactory = DefaultExtractorsFactory()
                .setMp3ExtractorFlags(Mp3Extractor.FLAG_ENABLE_CONSTANT_BITRATE_SEEKING)
                .setConstantBitrateSeekingEnabled(true)
            exoPlayer =
                ExoPlayer.Builder(context, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .build()
                    .apply {
                        trackSelectionParameters =
                            DefaultTrackSelector.Parameters.Builder(context).build()
                        addListener(exoPlayerListener)
                        playWhenReady = true
                    }
            val mediaSource =
                ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                    .createMediaSource(MediaItem.fromUri(path))
            val needsSeekToPosition =
                if (isSharePost) post.sharedPost?.seekPosition
                else post.post.seekPosition
            // Playback starts at the post's saved seek position, or at 0 if none is stored.
            exoPlayer?.setMediaSource(mediaSource, needsSeekToPosition ?: 0L)
            exoPlayer?.prepare()
            startMediaSeek(
                postId,
                mediaDurationNonOptional,
                position,
                isSharePost
            )
        }
    }


    private fun startMediaSeek(
        postId: Long,
        mediaDuration: Long,
        playPosition: Int,
        isSharePost: Boolean,
    ) {
        // With zero duration no ticker is started, so no progress is reported for that clip.
        if (mediaDuration == 0L) {
            return
        }
        // Report the playback position on every tick
        tickerFlow(100.toDuration(DurationUnit.MILLISECONDS))
            .onEach {
                // Ticks are skipped while paused and while the user drags the slider, so the
                // player does not fight the user's thumb position.
                if (exoPlayer?.isPlaying == false) {
                    return@onEach
                }
                if (isAudioSeeking) return@onEach
                exoPlayer?.let { exoPlayer ->
                    var currentPosition = exoPlayer.currentPosition
                    // Clamping keeps progress within the duration, e.g. position 30120 with
                    // duration 30000 reports 30000.
                    if (currentPosition > mediaDuration) {
                        currentPosition = mediaDuration
                    }
                    val post = postCollection[postId] ?: return@onEach
                    if (isSharePost) {
                        post.sharedPost?.updateAudioSeek(currentPosition)
                    } else {
                        post.post.updateAudioSeek(currentPosition)
                    }
                    _notifyPostAudioMessageSeekPosition.emit(
                        Triple(
                            currentPosition.toFloat(),
                            playPosition,
                            isSharePost
                        )
                    )
                    // Resetting to null after 100 ms lets the StateFlow emit the same triple again
                    // on the next tick. A StateFlow drops values equal to its current one.
                    customDelay(100)
                    _notifyPostAudioMessageSeekPosition.emit(null)
                }
            }
            .launchIn(mediaSeekCoroutineScope)
    }

    fun handleOnAudioTrackSlideStart(postId: Long, playType: AudioPlayType) {
        currentAudioPlayingPostTriple ?: return
        if (exoPlayer?.isPlaying != true) return
        // Drag-seeking is tracked only for the post that is actually playing. Slider moves on
        // other rows are ignored.
        if (playType == AudioPlayType.PLAYING && currentAudioPlayingPostTriple!!.first.postId == postId) {
            isAudioSeeking = true
        }
    }

}
