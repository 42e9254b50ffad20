/*
 * Responds to a tap on a post's audio by pausing the current clip, resuming it, or replacing the
 * player with a new ExoPlayer for the tapped clip. The view model holds the shared state:
 * postCollection, exoPlayer, currentAudioPlayingPostTriple (post, list position, shared flag) and
 * mediaSeekCoroutineScope, whose child jobs are the seek updates started by startMediaSeek. A tap
 * first checks for a pause, then for a resume of the same clip, then tears down the old player
 * before building the new one.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.app.Application
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.velvemex.nkenne.data.AudioPlayType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancelChildren
import timber.log.Timber

suspend fun SearchPostFragmentViewModel.handleForumPostAudioTapAction(postId: Long, isSharePost: Boolean, position: Int)
{
    Timber.e("Post Id --> $postId, $isSharePost, Postion --> $position")

    // Taps on ids missing from the collection are ignored.
    val post = postCollection[postId] ?: return

    // A missing shared post gives a null play type, which falls to the else branch.
    val audioPlayType =
    if (isSharePost) post.sharedPost?.playType
    else post.post.playType
    Timber.e("Play type --> $audioPlayType")
    when(audioPlayType)
    {
        AudioPlayType.PLAYING -> {
            // Pausing also cancels the seek-progress jobs. A PLAYING post whose player is not set
            // to play falls through and is resumed below.
            if (exoPlayer?.playWhenReady == true)
            {
                exoPlayer?.playWhenReady = false
                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                return
            }
        }
        else -> Unit
    }

   currentAudioPlayingPostTriple?.let {
       val currentPost = it.first
       val currentTappedPostPosition = it.second
       val isSharedPostAudioPlaying = it.third
       // A match needs the same post and the same part, either the original or the shared one.
       if (currentPost.postId == postId && isSharedPostAudioPlaying == isSharePost) {
           exoPlayer?.playWhenReady = true
           val postDuration = if (isSharedPostAudioPlaying) currentPost.sharedPost?.audioFile?.mediaDuration else currentPost.post.audioFile?.mediaDuration
           // Playback that stopped exactly at the clip's duration is rewound to 0, so the tap
           // restarts it.
           if (postDuration == exoPlayer?.currentPosition) exoPlayer?.seekTo(0)
           // With no known duration, playback resumes but no seek updates are started.
           if (postDuration == null) return
           startMediaSeek(postId, postDuration, currentTappedPostPosition, isSharePost)
           return
       } else if (isSharedPostAudioPlaying) currentPost.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
       else currentPost.post.updateAudioPlayType(AudioPlayType.STOP)
       // Redraws the previously playing row with its STOP state and clears its seek position.
       _notifyPostItem.emit(currentTappedPostPosition)
       mediaSeekCoroutineScope.coroutineContext.cancelChildren()
       _notifyPostAudioMessageSeekPosition.emit(null)
       exoPlayer?.stop()
       // The old player is released and nulled before any new one is built.
       exoPlayer?.release()
       exoPlayer = null
   }

    val audioFile =
    if (isSharePost) post.sharedPost else post.post

    audioFile?.audioFile?.let {
        // A missing path or duration returns here, with the old player already released.
        val uri = it.path ?: return
        val audioDuration = it.mediaDuration ?: return
        currentAudioPlayingPostTriple = Triple(post, position, isSharePost)
        // A mutable flag shared with the listener, so both can read and change it.
        val isExoPlayerPlaying = Ref.BooleanRef()
        val exoPlayerListener = ExoPlayerAudioListener(
            this,
            postId,
            position,
            isSharePost,
            isExoPlayerPlaying
        )
        val context = getApplication<Application>()
        val mediaDataSourceFactory = DefaultDataSource.Factory(context)
        val mediaExtractorsFactory =
            DefaultExtractorsFactory().setMp3ExtractorFlags(1).setConstantBitrateSeekingEnabled(true)
        exoPlayer = ExoPlayer.Builder(
            context,
            renderersFactory
        )
            .setTrackSelector(trackSelector)
            .build()
        val trackSelectionParameters = DefaultTrackSelector.Parameters.Builder(
            context
        ).build()
        exoPlayer?.trackSelectionParameters = trackSelectionParameters
        exoPlayer?.addListener(exoPlayerListener)
        exoPlayer?.playWhenReady = true
        val mediaSource =
            ProgressiveMediaSource.Factory(
                mediaDataSourceFactory,
                mediaExtractorsFactory
            )
                .createMediaSource(MediaItem.fromUri(uri))
        val seekPosition = if (isSharePost) post.sharedPost?.seekPosition else post.post.seekPosition
        // Starts from the post's saved seek position, or from 0.
        exoPlayer?.setMediaSource(mediaSource, seekPosition ?: 0)
        exoPlayer?.prepare()
        startMediaSeek(postId, audioDuration, position, isSharePost)
    }
}
