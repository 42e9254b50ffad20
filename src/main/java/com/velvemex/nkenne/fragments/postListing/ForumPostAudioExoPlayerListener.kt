/*
 * Maps ExoPlayer events for one forum post's audio onto view-model updates for that post, keyed by
 * postId, position and isSharePost. The caller shares isAudioEndedFlag with this listener:
 * STATE_ENDED sets it, buffering is then ignored, and the next READY only clears it. This lets the
 * rewind after completion pass without the post being reported as playing. Player errors stop any
 * playing audio.
 */
package com.velvemex.nkenne.fragments.postListing

import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.velvemex.nkenne.data.AudioPlayType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

class ForumPostAudioExoPlayerListener constructor(private val viewModel: PostListingFragmentViewModel,
                                                  private val postId : Long,
                                                  private val position : Int,
                                                  private val isSharePost : Boolean,
                                                  private var isAudioEndedFlag: Ref.BooleanRef): Player.Listener{
    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int
    ) {
        // Every playWhenReady change, whatever its reason, is mirrored as PLAYING or PAUSE.
        val getAudioEvent = if(playWhenReady) AudioPlayType.PLAYING else AudioPlayType.PAUSE
                viewModel.viewModelScope.launch { viewModel.updateForumPostPlayType(postId, position, isSharePost, getAudioEvent) }

    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        if (Player.STATE_BUFFERING == playbackState) {
            if(isAudioEndedFlag.element)
                return // Playback completed

            else
                viewModel.viewModelScope.launch { viewModel.syncForumPostPlaybackState(postId, position, isSharePost) }
        } else if (Player.STATE_ENDED == playbackState) {
            viewModel.viewModelScope.launch { viewModel.resetForumPostAfterPlayback(postId, isSharePost) }

            // Set before seekTo(0) so that the buffering and ready states the rewind causes are
            // skipped instead of being reported.
            isAudioEndedFlag.element = true // Playback completed
            viewModel.exoPlayer?.seekTo(0)
            viewModel.exoPlayer?.playWhenReady = false
            viewModel.mediaSeekCoroutineScope.coroutineContext.cancelChildren()
        } else if (Player.STATE_READY == playbackState) {
            if(isAudioEndedFlag.element) {
                isAudioEndedFlag.element = false
                return
            }
            // A seek made while paused sets onSeekIsAudioPause. It is used up here once, so the
            // post stays paused after re-buffering.
            val playType = if(viewModel.onSeekIsAudioPause){
                viewModel.onSeekIsAudioPause = false
                AudioPlayType.PAUSE
            }
            else
                AudioPlayType.PLAYING

            viewModel.viewModelScope.launch { viewModel.applyForumPostPlayTypeWithDelay(postId, position, isSharePost, playType) }

        }
    }


    override fun onPlayerError(error: PlaybackException) {
        viewModel.stopAudioIfPlaying(false)
    }
}
