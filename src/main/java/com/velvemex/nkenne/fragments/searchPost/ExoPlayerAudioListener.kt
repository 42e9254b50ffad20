/*
 * Turns ExoPlayer callbacks for one post's audio into play-state updates on that post, or on its
 * shared post when isSharePost is set, inside the view model's postCollection. Each update then
 * emits the row position on _notifyPostItem so that row is redrawn. Updates run as viewModelScope
 * coroutines. A shared BooleanRef, set when playback ends, makes the next buffering callback skip
 * LOADING and makes the next READY callback return early. That READY callback clears the flag.
 * Playback errors go to stopAudioIfPlaying(false).
 */
package com.velvemex.nkenne.fragments.searchPost

import androidx.lifecycle.viewModelScope

import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.velvemex.nkenne.data.AudioPlayType

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

import timber.log.Timber

/**
 * isAudioEndedFlag is a mutable box, so the end flag survives between callbacks and stays visible
 * to whoever passed it in.
 */
class ExoPlayerAudioListener(
    private val viewModel: SearchPostFragmentViewModel,
    private val postId: Long,
    private val position: Int,
    private val isSharePost: Boolean,
    private val isAudioEndedFlag: Ref.BooleanRef
) : Player.Listener {
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Only playWhenReady decides the state, so a true value shows PLAYING even while
        // buffering, and reason is ignored.
        val state = if (playWhenReady) AudioPlayType.PLAYING else AudioPlayType.PAUSE
        viewModel.viewModelScope.launch {
            viewModel.postCollection[postId]?.let {
                if (isSharePost) it.sharedPost?.updateAudioPlayType(state)
                else it.post.updateAudioPlayType(state)
            }
            viewModel._notifyPostItem.emit(position)
        }
    }
    override fun onPlaybackStateChanged(playbackState: Int) {
        if (Player.STATE_BUFFERING == playbackState) {
            // While the end flag is set, buffering caused by the rewind to zero does not flip the
            // row to LOADING.
            if (isAudioEndedFlag.element) {
                return
            }
            viewModel.viewModelScope.launch {
                viewModel.postCollection[postId]?.let {
                    if (isSharePost) it.sharedPost?.updateAudioPlayType(AudioPlayType.LOADING)
                    else it.post.updateAudioPlayType(AudioPlayType.LOADING)
                }
                Timber.e("Updating position --> $$position -${viewModel.postCollection[postId]?.post?.playType}-${viewModel.postCollection[postId]?.sharedPost?.playType}")
                viewModel._notifyPostItem.emit(position)
            }
            return
        } else if (Player.STATE_ENDED == playbackState) {
            viewModel.viewModelScope.launch {
                viewModel.postCollection[postId]?.let {
                    // Resetting seek to 0 and the state to PAUSE leaves the row showing a stopped
                    // track at its start.
                    if (isSharePost) it.sharedPost?.updateAudioSeek(0)
                    else it.post.updateAudioSeek(0)
                    if (isSharePost) it.sharedPost?.updateAudioPlayType(AudioPlayType.PAUSE)
                    else it.post.updateAudioPlayType(AudioPlayType.PAUSE)
                }
            }
            // Rewinding after the end triggers another READY state, which is skipped via this flag
            isAudioEndedFlag.element = true
            viewModel.exoPlayer?.seekTo(0)
            viewModel.exoPlayer?.playWhenReady = false
            // Child jobs of the seek scope are cancelled so none keep running after the track
            // ends.
            viewModel.mediaSeekCoroutineScope.coroutineContext.cancelChildren()
            return
        } else if (Player.STATE_READY == playbackState) {
            if (isAudioEndedFlag.element) {
                isAudioEndedFlag.element = false
                return
            }
            val state =
                if (viewModel.onSeekIsAudioPause) {
                    viewModel.onSeekIsAudioPause = false
                    AudioPlayType.PAUSE
                } else {
                    AudioPlayType.PLAYING
                }
            viewModel.viewModelScope.launch {
                viewModel.postCollection[postId]?.let {
                    if (isSharePost) it.sharedPost?.updateAudioPlayType(state)
                    else it.post.updateAudioPlayType(state)
                }
                viewModel.customDelay(100L)
                viewModel._notifyPostItem.emit(position)
            }

        }
    }
    override fun onPlayerError(error: PlaybackException) {
        // Any playback error stops the audio through the view model and leaves the row state to
        // it.
        viewModel.stopAudioIfPlaying(false)
    }
}
