package com.velvemex.nkenne.fragments.main.community

import android.app.Application
import android.content.Context
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/**
 * View model for the community feed. It deletes posts and plays post audio, with at most one
 * player and one playing item at a time, recorded in currentAudioPlayingPostTriple.
 */
class CommunityFragmentViewModel(application: Application) :
    BaseApplicationViewModel(application) {

    private val sharedWebService = SharedWebService.INSTANCE
    private val postCollection = OtherPostCollection()


    //Holds player that plays media messages
    private var exoPlayer: ExoPlayer? = null

    //Holds a Triple value containing the Post object, its layout position and whether the audio belongs to the shared post
    var currentAudioPlayingPostTriple: Triple<Post, Int, Boolean>? = null

    //Tracks the moving / play status of media playing for the current post
    private val mediaSeekCoroutineScope = MainScope()

    /**
     * Built once and reused by every player created for a tap. It allows decoder fallback and
     * prefers extension renderers.
     */
    private val renderersFactory =
        DefaultRenderersFactory(application)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER)

    private val trackSelector = DefaultTrackSelector(application)

    //Emits the seek position of the playing audio together with its item position and share flag
    private val _notifyPostAudioMessageSeekPosition =
        MutableStateFlow<Triple<Float, Int, Boolean>?>(null)

    //Emits the layout position of a forum post item that has to be refreshed
    private val _notifyCommunityForumPostItem = MutableStateFlow<Int?>(null)

    //Emits the id of a post that could not be deleted
    private val _deletePostError = MutableStateFlow<Long?>(null)

    //Broadcasts seek position to update respective items view/position on screen
    val observableNotifyPostAudioMessageSeekPosition =
        _notifyPostAudioMessageSeekPosition.asLiveData()

    //Broadcasts new forum posts to announce user that new posts exist since the users last visit
    val observableNotifyNewPostsReceived = _notifyNewPostsReceived.asLiveData()

    fun deletePost(postId: Long) = viewModelScope.launch {
        _showHideProgressDialog.emit(
            ProgressDialogContent(
                R.string.deleting_post
            )
        )
        // Playback of the post being deleted is stopped first, so no player keeps running for a
        // removed item.
        if (currentAudioPlayingPostTriple?.first?.post?.id == postId) {
            stopAudioIfPlaying()
        }
        val result = sharedWebService.deletePost(postId)
        // Deletion counts only when the call succeeds and the response status is true. Anything
        // else goes to the error path.
        if (result is Result.Success && result.data.status) {
            var post = postCollection.get(postId)
            val sharedPost = post?.sharedPost
            // Deleting a share lowers the share count of the original post. It also lowers the
            // count in every other share's embedded copy of that original. A count of zero is left
            // as is.
            if (sharedPost != null) { //shared post deleted
                post =
                    postCollection.get(sharedPost.id)  //get original post
                val sharePostCount = post?.post?.sharePostCount //re-adjust share count
                if (post != null && sharePostCount != null && sharePostCount != 0L) {
                    post.post.sharePostCount = sharePostCount.minus(1)
                }
                postCollection.items.forEach { post1 ->
                    if (post1.sharedPost?.id == post?.postId) {
                        val postShareCount1 = post1.sharedPost?.sharePostCount
                        if (postShareCount1 != null && postShareCount1 != 0L) {
                            post1.sharedPost?.sharePostCount = postShareCount1.minus(1)
                        }
                    }
                }
            }
            // After removal, posts that embed the deleted post have it detached, so they no longer
            // show it.
            postCollection.remove { it.postId == postId }
            postCollection.items.forEach {
                if (it.sharedPost?.id == postId) it.sharedPost = null
            }
            _showHideProgressDialog.emit(null)
            handleOnViewCreated()
        } else {
            _showHideProgressDialog.emit(null)
            // The id is reset to null after 100 ms. Because a StateFlow does not emit a value
            // equal to its current one, this lets a second failure for the same id be emitted
            // again.
            _deletePostError.emit(postId)
            customDelay(100L)
            _deletePostError.emit(null)
        }
    }

    fun handleForumPostAudioTapAction(
        position: Int,
        postId: Long,
        isSharePost: Boolean
    ) = viewModelScope.launch {
        // Taps on ids no longer in the collection are ignored.
        val post = postCollection.get(postId) ?: return@launch
        if (isSharePost) {
            /**
             *
             * Check if current post audio file is playing for sharedPost
             * if so, toggle it to paused/stopped state and return immediately
             *
             */
            if (post.sharedPost?.playType == AudioPlayType.PLAYING && exoPlayer != null && exoPlayer?.playWhenReady == true) {
                exoPlayer?.playWhenReady = false
                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                return@launch
            }

        } else {
            /**
             *
             * Check if current post audio file is playing for post
             * if so, toggle it to paused/stopped state and return immediately
             *
             */
            if (post.post.playType == AudioPlayType.PLAYING && exoPlayer != null && exoPlayer?.playWhenReady == true) {
                exoPlayer?.playWhenReady = false
                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                return@launch
            }
        }

        /**
         *
         * Check if there is an audio file that is currently loaded
         * if it belongs to the tapped post, resume it,
         * otherwise the current audio playing media must be stopped first
         *
         */
        val currentTriple = currentAudioPlayingPostTriple
        if (currentTriple != null) {
            val (postItemToUpdate, viewHolderPosition, isSharedPost) = currentTriple
            if (postItemToUpdate.postId == postId) {
                exoPlayer?.playWhenReady = true
                val mediaDuration = if (isSharedPost) {
                    postItemToUpdate.sharedPost?.audioFile?.mediaDuration
                } else {
                    postItemToUpdate.post.audioFile?.mediaDuration
                }
                //Restart from the beginning when the audio already reached its end
                if (mediaDuration == exoPlayer?.currentPosition) {
                    exoPlayer?.seekTo(0L)
                }
                // Without a known duration the audio resumes, but no progress is emitted.
                if (mediaDuration == null) return@launch
                startMediaSeek(postId, mediaDuration, viewHolderPosition, isSharePost)
                return@launch
            }
            // A different post was loaded. Mark it STOP, refresh its row, end progress updates,
            // clear the seek emission and drop the player so a new one is built below.
            if (isSharedPost) {
                postItemToUpdate.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
            } else {
                postItemToUpdate.post.updateAudioPlayType(AudioPlayType.STOP)
            }
            _notifyCommunityForumPostItem.emit(viewHolderPosition)
            mediaSeekCoroutineScope.coroutineContext.cancelChildren()
            _notifyPostAudioMessageSeekPosition.emit(null)
            exoPlayer?.stop()
            exoPlayer = null
        }

        /**
         *
         * Proceed with current tapped post,
         * if media length and path is valid play media
         *
         */
        val sharedPost = if (isSharePost) {
            post.sharedPost
        } else {
            post.post
        }
        val uri = sharedPost?.audioFile?.path
        val mediaLength = sharedPost?.audioFile?.mediaDuration
        // Nothing plays unless both a path and a duration are known.
        if (uri != null && mediaLength != null) {
            // Recorded before the player is built, so later taps and the listener can find the
            // item that owns the audio.
            currentAudioPlayingPostTriple = Triple(post, position, isSharePost)
            val isPreparing = Ref.BooleanRef()
            val exoPlayerListener = object : Player.Listener {

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    viewModelScope.launch {
                        // The post is looked up again because it may have been deleted since the
                        // tap. Events after the player was dropped are ignored.
                        val postItem = postCollection.get(postId)
                        if (exoPlayer == null || postItem == null) {
                            return@launch
                        }
                        if (isPlaying) {
                            isPreparing.element = false
                            stopAndPreparePostAudioMediaPlayerView(postItem)
                            // Stores where playback started so the row can show it.
                            exoPlayer?.let {
                                if (isSharePost) {
                                    postItem.sharedPost?.seekPosition = it.currentPosition
                                } else {
                                    postItem.post.seekPosition = it.currentPosition
                                }
                            }

                            if (isSharePost) {
                                postItem.sharedPost?.updateAudioPlayType(AudioPlayType.PLAYING)
                            } else {
                                postItem.post.updateAudioPlayType(AudioPlayType.PLAYING)
                            }
                            _notifyCommunityForumPostItem.emit(position)
                        } else {
                            if (isPreparing.element) {
                                if (isSharePost) {
                                    postItem.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                                } else {
                                    postItem.post.updateAudioPlayType(AudioPlayType.STOP)
                                }
                            } else {
                                // A user pause keeps the position and the time it was paused, so a
                                // later tap resumes from there.
                                if (isSharePost) {
                                    postItem.sharedPost?.updateAudioPlayType(AudioPlayType.PAUSE)
                                    postItem.sharedPost?.let { sharedPostItem ->
                                        exoPlayer?.let { player ->
                                            sharedPostItem.seekPosition = player.currentPosition
                                            sharedPostItem.lastUserDeviceTimeAudioLastPlayed =
                                                System.currentTimeMillis()
                                        }
                                    }
                                } else {
                                    postItem.post.updateAudioPlayType(AudioPlayType.PAUSE)
                                    exoPlayer?.let { player ->
                                        postItem.post.seekPosition = player.currentPosition
                                        postItem.post.lastUserDeviceTimeAudioLastPlayed =
                                            System.currentTimeMillis()
                                    }
                                }
                            }
                            _notifyCommunityForumPostItem.emit(position)
                        }
                    }
                }

                override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: Int) {
                    when (playbackState) {

                        Player.STATE_READY -> {
                            viewModelScope.launch {
                                val postItem = postCollection.get(postId)
                                if (isPreparing.element && !playWhenReady) {
                                    if (isSharePost && postItem?.sharedPost?.playType == AudioPlayType.PLAYING) {
                                        startMediaSeek(
                                            postId = postId,
                                            mediaDuration = postItem?.sharedPost?.audioFile?.mediaDuration
                                                ?: MIN_AUDIO_MSG_POSITION,
                                            position = position,
                                            isSharePost = isSharePost
                                        )
                                    } else if (!isSharePost && postItem?.post?.playType == AudioPlayType.PLAYING) {
                                        startMediaSeek(
                                            postId = postId,
                                            mediaDuration = postItem?.post?.audioFile?.mediaDuration
                                                ?: MIN_AUDIO_MSG_POSITION,
                                            position = position,
                                            isSharePost = isSharePost
                                        )
                                    }
                                }
                            }
                        }

                        // At the end the player is rewound and paused, and the stored position is
                        // reset, so the next tap plays from the start.
                        Player.STATE_ENDED -> {
                            exoPlayer?.seekTo(MIN_AUDIO_MSG_POSITION)
                            exoPlayer?.playWhenReady = false

                            viewModelScope.launch {
                                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                                val postItem = postCollection.get(postId)
                                if (isSharePost) {
                                    postItem?.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                                    postItem?.sharedPost?.lastUserDeviceTimeAudioLastPlayed =
                                        System.currentTimeMillis()
                                    postItem?.sharedPost?.seekPosition = MIN_AUDIO_MSG_POSITION
                                } else {
                                    postItem?.post?.updateAudioPlayType(AudioPlayType.STOP)
                                    postItem?.post?.lastUserDeviceTimeAudioLastPlayed =
                                        System.currentTimeMillis()
                                    postItem?.post?.seekPosition = MIN_AUDIO_MSG_POSITION
                                }
                                _notifyCommunityForumPostItem.emit(position)
                            }

                        }

                        // The idle state clears the player reference, the progress loop, the seek
                        // emission and the recorded item.
                        Player.STATE_IDLE -> {
                            viewModelScope.launch {
                                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                                _notifyPostAudioMessageSeekPosition.emit(null)
                                exoPlayer?.stop()
                                exoPlayer = null
                                currentAudioPlayingPostTriple = null
                            }
                        }
                    }
                }

                private suspend fun stopAndPreparePostAudioMediaPlayerView(postItem: Post) {
                    // Only when the recorded item is a different post, by instance and by id, is
                    // its row switched to STOP and refreshed. Then this listener's post takes over
                    // the record.
                    if (currentAudioPlayingPostTriple != null &&
                        currentAudioPlayingPostTriple?.first != postItem &&
                        currentAudioPlayingPostTriple?.first?.postId != postItem.postId
                    ) {
                        val postItemToUpdate = currentAudioPlayingPostTriple?.first
                        val viewHolderPosition = currentAudioPlayingPostTriple?.second
                        val isSharedPost = currentAudioPlayingPostTriple?.third
                        if (postItemToUpdate != null && viewHolderPosition != null && isSharedPost != null) {
                            if (isSharedPost) {
                                postItemToUpdate.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                            } else {
                                postItemToUpdate.post.updateAudioPlayType(AudioPlayType.STOP)
                            }
                            _notifyCommunityForumPostItem.emit(viewHolderPosition)
                        }
                    }
                    currentAudioPlayingPostTriple = Triple(postItem, position, isSharePost)
                }
            }
            val context: Context = getApplication<Application>()
            val dataSourceFactory = DefaultDataSource.Factory(context)
            val extractorsFactory = DefaultExtractorsFactory()
                .setMp3ExtractorFlags(1)
                .setConstantBitrateSeekingEnabled(true)
            exoPlayer = ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector).build().apply {
                    setTrackSelectionParameters(
                        DefaultTrackSelector.Parameters
                            .Builder(context)
                            .build()
                    )
                    addListener(exoPlayerListener)
                    // Playback starts by itself once preparation finishes.
                    playWhenReady = true
                }
            val mediaSource = ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
                .createMediaSource(MediaItem.fromUri(uri))
            val seekPosition = if (isSharePost) {
                post.sharedPost?.seekPosition
            } else {
                post.post.seekPosition
            }
            // Resumes from the stored seek position, or from the start when none is stored.
            exoPlayer?.setMediaSource(mediaSource, seekPosition ?: 0L)
            exoPlayer?.prepare()
            startMediaSeek(postId, mediaLength, position, isSharePost)
        }
    }

    /**
     * Emits the seek value from MediaUtils, with the row position and share flag, every
     * REFRESH_RATE while audio plays. Values of 100 or more are never emitted.
     */
    private fun startMediaSeek(
        postId: Long,
        mediaDuration: Long,
        position: Int,
        isSharePost: Boolean
    ) {
        mediaSeekCoroutineScope.launch {
            var seekPosition: Float
            // The loop ends as soon as the player is not playing, so pausing ends the progress
            // updates. They restart only through another startMediaSeek call.
            while (isActive && exoPlayer?.isPlaying == true) {
                seekPosition =
                    MediaUtils.calculateMediaSeekPosition(
                        duration = mediaDuration,
                        contentPosition = exoPlayer?.currentPosition ?: MIN_AUDIO_MSG_POSITION
                    )
                if (seekPosition >= 100F) {
                    coroutineContext.cancelChildren()
                } else {
                    _notifyPostAudioMessageSeekPosition.emit(Triple(seekPosition, position, isSharePost))
                    delay(REFRESH_RATE)
                }
            }
        }
    }
}
