package com.velvemex.nkenne.fragments.postListing

import android.app.Application
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.exoplayer2.ExoPlayer
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostListingFragmentViewModel(
    application: Application
) : BaseApplicationViewModel(application) {

    internal val postCollection = OtherPostCollection()
    internal val mediaSeekCoroutineScope = CoroutineScope(Dispatchers.Main)

    internal var exoPlayer: ExoPlayer? = null
    /**
     * Holds the playing post, its adapter position, and whether the audio belongs to the shared
     * post (true) or the post itself (false).
     */
    private var currentAudioPlayingPostTriple: Triple<Post, Int, Boolean>? = null
    private var isAudioSeeking: Boolean = false
    internal var onSeekIsAudioPause: Boolean = false

    /**
     * Seeks the currently playing audio to the slider position if it belongs to the given post
     */
    fun handleAudioSliderValueChange(postId: Long, sliderValue: Float): Job = viewModelScope.launch {
        val triple = getCurrentAudioPlayingPostTriple() ?: return@launch
        if (postId != triple.first.postId) return@launch
        isAudioSeeking = false
        val post = postCollection[postId]
        // Truncates toward zero, so 1534.9f seeks to 1534 ms.
        val seekPosition = sliderValue.toLong()
        val currentSeekPosition =
            if (triple.third) post?.sharedPost?.seekPosition else post?.post?.seekPosition
        // nothing to do when the slider is already at the stored position
        if (currentSeekPosition == seekPosition) return@launch
        if (triple.third) {
            post?.sharedPost?.updateAudioSeek(seekPosition)
        } else {
            post?.post?.updateAudioSeek(seekPosition)
        }
        // Records whether the post was paused at the moment of this seek.
        onSeekIsAudioPause = if (triple.third) {
            post?.sharedPost?.playType == AudioPlayType.PAUSE
        } else {
            post?.post?.playType == AudioPlayType.PAUSE
        }
        exoPlayer?.seekTo(seekPosition)
    }

    /**
     * Stops the audio that is currently playing
     */
    fun stopAudioIfPlaying(isNeedToCheckIsPlayingFlag: Boolean = true) {
        // Local copies allow smart casts past the null check.
        val triple = currentAudioPlayingPostTriple
        val exoPlayer = exoPlayer
        if (exoPlayer != null && triple != null) {
            // With the default, a paused player is left as it is; pass false to stop it anyway.
            if (isNeedToCheckIsPlayingFlag) {
                if (!exoPlayer.isPlaying) return
            }

            /**
             * If player is not null we will stop the player and make it null
             * Also we have to change the audioPlayType to stop of that particular post
             */

            // updating the audio play type stop
            GlobalScope.launch {
                // Uses the local triple captured above, because the fields are cleared below
                // before this job may run.
                val otherPostHolder = postCollection[triple.first.postId]
                val postAdapterPosition = triple.second
                if (otherPostHolder != null) {
                    if (triple.third) {
                        otherPostHolder.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                    } else {
                        otherPostHolder.post.updateAudioPlayType(AudioPlayType.STOP)
                    }
                    // Adapter notifications must run on the main thread.
                    withContext(Dispatchers.Main) {
                        if (postAdapterPosition != RecyclerView.NO_POSITION)
                            postListingAdapter.notifyItemChanged(postAdapterPosition)
                    }
                }
            }

            // cancelChildren keeps the scope usable for later seeks, unlike cancel.
            mediaSeekCoroutineScope.coroutineContext.cancelChildren()
            this.exoPlayer?.stop()
            this.exoPlayer = null
            currentAudioPlayingPostTriple = null
        }
    }

}
