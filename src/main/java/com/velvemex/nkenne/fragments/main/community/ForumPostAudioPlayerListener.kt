/*
 * Reflects ExoPlayer events for one forum post's audio in the view model's post state and emits
 * the adapter position on _notifyCommunityForumPostItem so that item redraws. Each update goes to
 * the post itself or to its sharedPost, depending on isSharePost, and runs in viewModelScope. The
 * shared isAudioEndedFlag links STATE_ENDED to the events caused by its own rewind. ENDED sets the
 * flag, BUFFERING is ignored while it is set, and the next READY only clears it. Playback errors
 * are handed to the view model to stop audio.
 */
package com.velvemex.nkenne.fragments.main.community

import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.velvemex.nkenne.data.AudioPlayType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ForumPostAudioPlayerListener(
    private val viewModel: CommunityFragmentViewModel,
    private val postId: Long,
    private val position: Int,
    private val isSharePost: Boolean,
    private val isAudioEndedFlag: Ref.BooleanRef
): Player.Listener {
    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        /* Get audio play Type from playWhenReady */
        val audioPlayType = if (playWhenReady) AudioPlayType.PLAYING else AudioPlayType.PAUSE
        viewModel.viewModelScope.launch {
            // If postId is missing from postCollection, no state changes, but the position is
            // still emitted.
            viewModel.postCollection[postId]?.let { post ->
                if (isSharePost) post.sharedPost?.updateAudioPlayType(audioPlayType)
                else post.post.updateAudioPlayType(audioPlayType)
            }
            viewModel._notifyCommunityForumPostItem.emit(position)
        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_READY -> {
                /* The ready state right after the audio ended only resets the flag */
                if (isAudioEndedFlag.element) {
                    isAudioEndedFlag.element = false
                    return
                }
                /* Stay paused if the audio was paused while seeking */
                val audioPlayType =
                    if (viewModel.onSeekIsAudioPause) {
                        viewModel.onSeekIsAudioPause = false
                        AudioPlayType.PAUSE
                    } else AudioPlayType.PLAYING
                viewModel.viewModelScope.launch {
                    viewModel.postCollection[postId]?.also { post ->
                        if (isSharePost) post.sharedPost?.updateAudioPlayType(audioPlayType)
                        else post.post.updateAudioPlayType(audioPlayType)
                    }
                    viewModel.customDelay(100L)
                    viewModel._notifyCommunityForumPostItem.emit(position)
                }

            }

            Player.STATE_BUFFERING -> {
                // While the end flag is set, the buffering caused by the rewind to 0 is not shown
                // as LOADING.
                if (isAudioEndedFlag.element) return
                viewModel.viewModelScope.launch {
                    viewModel.postCollection[postId]?.let { post ->
                        if (isSharePost) post.sharedPost?.updateAudioPlayType(AudioPlayType.LOADING)
                        else post.post.updateAudioPlayType(AudioPlayType.LOADING)
                    }
                    viewModel._notifyCommunityForumPostItem.emit(position)
                }
            }

            Player.STATE_ENDED -> {
                viewModel.viewModelScope.launch {
                    // Nothing is emitted here; setting playWhenReady to false below fires
                    // onPlayWhenReadyChanged (when it was true), and that call emits the position.
                    viewModel.postCollection[postId]?.let { post ->
                        if (isSharePost) post.sharedPost?.updateAudioSeek(0)
                        else post.post.updateAudioSeek(0)
                        if (isSharePost) post.sharedPost?.updateAudioPlayType(AudioPlayType.PAUSE)
                        else post.post.updateAudioPlayType(AudioPlayType.PAUSE)
                    }
                }
                // This must be set before seekTo(0), so the READY and BUFFERING events triggered
                // by the seek already see it.
                isAudioEndedFlag.element = true
                viewModel.exoPlayer?.seekTo(0)
                viewModel.exoPlayer?.playWhenReady = false
                // cancelChildren stops the running seek coroutines but leaves the scope usable for
                // later launches.
                viewModel.mediaSeekCoroutineScope.coroutineContext.cancelChildren()
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        // Every playback error goes through stopAudioIfPlaying, and this listener changes no post
        // state itself.
        viewModel.stopAudioIfPlaying(false)
    }
}
