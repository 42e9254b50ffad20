package com.velvemex.nkenne.fragments.main.community

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.velvemex.nkenne.collection.OtherPostCollection
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.data.Post
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import timber.log.Timber

class CommunityFragmentViewModel(application: Application) :
    BaseApplicationViewModel(application) {

    private var exoPlayer: ExoPlayer? = null
    private val postCollection = OtherPostCollection()
    /**
     * A scope separate from viewModelScope, so tickers can be cancelled with cancelChildren
     * without touching other work.
     */
    private val mediaSeekCoroutineScope = CoroutineScope(Dispatchers.Main)

    /**
     * Triple<Post, Int, Boolean> represents current audio playing post internal object.
     * The 3 value of the triple is for shared or original post.
     */
    private var currentAudioPlayingPostTriple: Triple<Post, Int, Boolean>? = null

    private fun startMediaSeek(
        postId: Long,
        mediaDuration: Long,
        position: Int,
        isSharePost: Boolean = false
    ) {
        // With a zero duration no ticker starts, so this post never gets seek updates.
        if (mediaDuration == 0L) {
            return
        }
        // polls the player every 100ms while it is playing and not being seeked by the user
        tickerFlow(100.toDuration(DurationUnit.MILLISECONDS)).onEach {
            // Passes when the player is playing and also when it is null, since null != false; a
            // null player then ends the tick at the currentPosition check.
            if (exoPlayer?.isPlaying != false) {
                if (isAudioSeeking) {
                    return@onEach
                }

                val currentSeek = exoPlayer?.currentPosition ?: return@onEach
                var seek = currentSeek
                // Clamps the reported position to the media length, e.g. 5200 with a duration of
                // 5000 reports 5000.
                if (seek > mediaDuration) {
                    seek = mediaDuration
                }

                val post = postCollection[postId] ?: return@onEach
                if (isSharePost) {
                    post.sharedPost?.updateAudioSeek(seekPosition = seek)
                } else {
                    post.post.updateAudioSeek(seekPosition = seek)
                }

                val duration = seek.toFloat()
                //now notify the update value
                Timber.e("startMediaSeekstartMediaSeek  $duration")
                // The StateFlow skips a value equal to its current one, so resetting to null after
                // 100ms lets the next identical triple be emitted again.
                _notifyPostAudioMessageSeekPosition.emit(Triple(duration, position, isSharePost))
                //to make the value updated to normal
                customDelay(100)
                _notifyPostAudioMessageSeekPosition.emit(null)
            }
        }.launchIn(mediaSeekCoroutineScope)
    }

    private var isAudioSeeking = false
    private var onSeekIsAudioPause = false

    fun handleOnAudioTrackSlideStart(postId: Long, playType: AudioPlayType) {
        val (post, _, _) = currentAudioPlayingPostTriple ?: return

        // Seeking is only flagged while the player is actually playing the same post.
        if (exoPlayer?.isPlaying != true) {
            return
        }

        if (playType == AudioPlayType.PLAYING && post.postId == postId) {
            isAudioSeeking = true
        }
    }

    fun handleAudioSliderValueChange(postId: Long, sliderValue: Float) = viewModelScope.launch {
        val (post, _, isSharedPost) = getCurrentAudioPlayingPostTriple() ?: return@launch
        if (postId != post.postId) {
            return@launch
        }

        // Cleared first so the ticker resumes reporting after the user releases the slider.
        isAudioSeeking = false
        val targetPost = postCollection[postId]
        // The slider value is truncated, e.g. 1234.9f becomes 1234.
        var longValue = sliderValue.toLong()
        var audioSeek =
            if (isSharedPost) targetPost?.sharedPost?.seekPosition else targetPost?.post?.seekPosition
        // Seeks only when the stored position differs from the slider value.
        if (audioSeek == null || audioSeek != longValue) {
            if (isSharedPost) {
                targetPost?.sharedPost?.updateAudioSeek(seekPosition = longValue)
            } else {
                targetPost?.post?.updateAudioSeek(seekPosition = longValue)
            }
            val type = if (isSharedPost) {
                targetPost?.sharedPost?.playType
            } else {
                targetPost?.post?.playType
            }
            onSeekIsAudioPause =
                type == AudioPlayType.PAUSE
            exoPlayer?.seekTo(longValue)
        } else {
            Timber.e("Returning from here asajsaknsalksalslka")
        }
    }

    /**
     * stop the exoPlayer playing the audio if it is already playing
     * [isNeedToCheckIsPlayingFlag] param is used to know if we need to check the flag as well or not for stopping the audio
     *
     */
    fun stopAudioIfPlaying(isNeedToCheckIsPlayingFlag: Boolean = true) {
        val currentAudioPlay = this@CommunityFragmentViewModel.currentAudioPlayingPostTriple
        val exoPLayerCurrent = this@CommunityFragmentViewModel.exoPlayer
        if (exoPLayerCurrent != null && currentAudioPlay != null) {
            // With the flag set, a paused player is left as it is.
            if (isNeedToCheckIsPlayingFlag && exoPLayerCurrent.isPlaying.not()) {
                return
            }
            GlobalScope.launch {
                //update the model
                val post = currentAudioPlay.first
                val postObject = postCollection[post.postId]
                //get the index
                val indexToUpdate = currentAudioPlay.second
                if (postObject != null) {
                    //get if it is shared post or original model post
                    val isSharedPost = currentAudioPlay.third
                    if (isSharedPost) {
                        postObject.sharedPost?.updateAudioPlayType(AudioPlayType.STOP)
                    } else {
                        postObject.post.updateAudioPlayType(AudioPlayType.STOP)
                    }
                    withContext(Dispatchers.Main) {
                        onAudioStopped(indexToUpdate)
                    }
                }
            }
            // Seek tickers are cancelled before the player is stopped and released, so no tick
            // reads a stopped player. The launched update uses the local copies, so clearing the
            // fields below does not affect it.
            mediaSeekCoroutineScope.coroutineContext.cancelChildren()
            exoPlayer?.stop()
            exoPlayer = null
            currentAudioPlayingPostTriple = null
        }
    }

    private val _notifyPostAudioMessageSeekPosition = MutableStateFlow<Triple<Float, Int, Boolean>?>(null)
    val _notifyCommunityForumPostItem = MutableStateFlow<Int?>(null)
    suspend fun makeTheNotifyForumPositionDefault() {
        // Reset to null so a later emit of the same position still reaches collectors.
        customDelay(100)
        _notifyCommunityForumPostItem.emit(null)
    }

    fun pinUnpinPost(postId: Long, isPinUnpin: Boolean) = viewModelScope.launch {
        pinUnpinPostTask(
            isPinUnpin = isPinUnpin,
            postId = postId
        )
    }

    companion object
}
