/*
 * Keeps one chat message's audio state in the view model's message list in step with ExoPlayer
 * callbacks. Each callback looks the message up by id in the current list and updates its play
 * type or seek. It then launches a coroutine that emits the item with its index on the notify flow
 * and later emits null. A shared boolean ref marks the end of playback, so the READY state after
 * the rewind to zero is skipped once. The view model's seek-pause flag decides whether READY shows
 * PAUSE or PLAYING.
 */
package com.velvemex.nkenne.fragments.chatDetail

import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.Player
import com.velvemex.nkenne.data.AudioPlayType
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch

/**
 * The ended flag is a Ref, so its value is shared with anything else holding the same ref.
 */
internal class PlayMessageAudioListener(
    private val viewModel: ChatDetailFragmentViewModel,
    private val message: Message,
    private val isAudioEndedFlag: Ref.BooleanRef,
) : Player.Listener {

    override fun onPlayWhenReadyChanged(playWhenReady: Boolean, reason: Int) {
        // Play/pause changes are mirrored only while the view model asks for it; otherwise this
        // callback does nothing.
        if (viewModel.isNeedToHandlePlayWhenReady) {
            // Looking up by id finds the instance currently in the list; with duplicate ids,
            // associateBy keeps the last one.
            val map = viewModel._messages.value.orEmpty().associateBy { it.id }
            val type = if (playWhenReady) {
                AudioPlayType.PLAYING
            } else {
                AudioPlayType.PAUSE
            }

            val item = map[message.id]
            if (item != null) {
                item.updateAudioPlayType(type)
                val position = viewModel._messages.value?.indexOf(item)
                if (position != null)
                    // Emits the item and its position, then null after customDelay(50), giving
                    // observers a brief signal for that one row.
                    viewModel.viewModelScope.launch {
                        viewModel._notifyAudioMessage.emit(Pair(item, position))
                        viewModel.customDelay(50)
                        viewModel._notifyAudioMessage.emit(null)
                    }
            }

        }
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        when (playbackState) {
            Player.STATE_BUFFERING -> {
                val map = viewModel._messages.value.orEmpty().associateBy { it.id }
                // If the message is no longer in the list, nothing is updated.
                val item = map[message.id] ?: return

                val position = viewModel._messages.value?.indexOf(item) ?: return
                item.updateAudioPlayType(AudioPlayType.LOADING)
                viewModel.viewModelScope.launch {
                    viewModel._notifyAudioMessage.emit(Pair(item, position))
                    viewModel.customDelay(50)
                    viewModel._notifyAudioMessage.emit(null)
                }
            }
            Player.STATE_ENDED -> {
                val map = viewModel._messages.value.orEmpty().associateBy { it.id }

                val item = map[message.id]
                // Resets the stored seek and sets the flag before seekTo(0), so the READY that
                // follows the rewind is skipped.
                item?.updateAudioSeek(0)
                isAudioEndedFlag.element = true
                viewModel.exoPlayer?.seekTo(0)
                viewModel.exoPlayer?.playWhenReady = false
                // Cancels running seek-update jobs, so none can write a position after the reset.
                viewModel.mediaSeekCoroutineScope.coroutineContext.cancelChildren()
            }
            Player.STATE_READY -> {
                // The ready state that follows a rewind after playback ended is ignored once
                if (isAudioEndedFlag.element) {
                    isAudioEndedFlag.element = false
                    return
                }
                val map = viewModel._messages.value.orEmpty().associateBy { it.id }
                val item = map[message.id] ?: return
                val position = viewModel._messages.value?.indexOf(item) ?: return

                // The flag is used up here: only the first READY after it was set shows PAUSE.
                val type = if (viewModel.onSeekIsAudioPause) {
                    viewModel.onSeekIsAudioPause = false
                    AudioPlayType.PAUSE
                } else {
                    AudioPlayType.PLAYING
                }
                item.updateAudioPlayType(type)
                viewModel.viewModelScope.launch {
                    // Unlike the other branches, this one also waits before the first emit.
                    viewModel.customDelay(50)
                    viewModel._notifyAudioMessage.emit(Pair(item, position))
                    viewModel.customDelay(50)
                    viewModel._notifyAudioMessage.emit(null)
                }
            }
        }
    }

    override fun onPlayerError(error: PlaybackException) {
        viewModel.stopAudioIfPlaying(false)
    }
}
