package com.velvemex.nkenne.fragments.chatDetail

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.velvemex.nkenne.data.AudioPlayType
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class ChatDetailFragmentViewModel(

) : BaseApplicationViewModel() {

    private lateinit var trackSelector: DefaultTrackSelector
    private lateinit var renderersFactory: DefaultRenderersFactory

    var exoPlayer: ExoPlayer? = null
    private var currentAudioPlayingMessagePair: Pair<Message, Int>? = null
    var onSeekIsAudioPause = false
    private var isMediaRecorderRecording: Boolean = false

    private val _notifyAudioMessageSeekPosition: MutableStateFlow<Pair<Message, Int>?> =
        MutableStateFlow(null)

    private lateinit var mediaSeekCoroutineScope: CoroutineScope
    private lateinit var _messages: MutableStateFlow<List<Message>?>
    private lateinit var _notifyAudioMessage: MutableStateFlow<Pair<Message, Int>?>

    var isNeedToHandlePlayWhenReady = false

    /***********************************************************************************************
     *                          PLAY AUDIO RECORDING
     ***********************************************************************************************/


    fun playMessageAudio(message: Message, itemIndex: Int, mediaPath: String) =
        viewModelScope.launch {

            // No audio plays while the recorder is recording.
            if (isMediaRecorderRecording) return@launch

            // Tapping the message that is already playing only pauses it. Cancelling the ticker
            // stops seek updates, and the player is kept so the same message can resume.
            if (message.playType() == AudioPlayType.PLAYING && exoPlayer != null && exoPlayer?.playWhenReady == true) {
                exoPlayer?.playWhenReady = false
                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                return@launch
            }

            // Resuming the same message reuses the player. If playback had reached the end
            // (position equals the duration), it rewinds to 0 first.
            if (message.id == currentAudioPlayingMessagePair?.first?.id) {
                exoPlayer?.playWhenReady = true
                if (message.mediaDuration == exoPlayer?.currentPosition) {
                    exoPlayer?.seekTo(0L)
                }
                message.mediaDuration?.let {
                    startMediaSeek(message.id, it)
                }
                return@launch
            }

            // Switching to another message marks the old one STOP and refreshes its row. It then
            // clears its ticker and seek emission and drops its player, so each message gets a
            // fresh player.
            if (exoPlayer != null && currentAudioPlayingMessagePair != null && currentAudioPlayingMessagePair?.first?.id != message.id) {
                //Before player play new audio stop current running player
                val messagesList = _messages.value?.associateBy { it.id } ?: mapOf()
                val messageWhichIsAlreadyPlaying =
                    messagesList[currentAudioPlayingMessagePair?.first?.id ?: "-1"]
                messageWhichIsAlreadyPlaying?.let {
                    it.updateAudioPlayType(AudioPlayType.STOP)

                    _messages.value?.indexOf(it)?.let { indexOfMessage1 ->
                        _notifyAudioMessage.emit(messageWhichIsAlreadyPlaying to indexOfMessage1)
                    }
                }
                mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                _notifyAudioMessageSeekPosition.emit(null)
                exoPlayer?.stop()
                exoPlayer = null
            }

            // This is set before the player is built, so any call made while it loads treats this
            // message as current.
            currentAudioPlayingMessagePair = Pair(message, itemIndex)

            var exoPlayerTaskFinished = false
            val exoPlayerListener = object : Player.Listener {

                override fun onPlaybackStateChanged(playbackState: Int) {
                    super.onPlaybackStateChanged(playbackState)
                    Timber.e("onPlaybackStateChanged: --> $playbackState")

                    when (playbackState) {
                        Player.STATE_READY -> {
                            showLoading()
                        }

                        Player.STATE_ENDED,
                        Player.STATE_BUFFERING -> {
                            hideLoading()
                            exoPlayerTaskFinished = true
                        }

                        Player.STATE_IDLE -> {
                            if (exoPlayerTaskFinished) {
                                hideLoading()
                            }
                            exoPlayerTaskFinished = true
                        }
                    }
                }

                override fun onIsPlayingChanged(isPlaying: Boolean) {
                    super.onIsPlayingChanged(isPlaying)
                    Timber.e("onIsPlayingChanged: --> $isPlaying")
                    when (isPlaying) {
                        true -> {
                            handlePlayWhenReadyUpdateInAudioSeek(
                                message = message,
                                isPlaying = true
                            )
                            // This is the first playing change after a slider seek. It re-asserts
                            // playWhenReady and records the pause state, and skips the ticker,
                            // notification and PLAYING update.
                            if (isNeedToHandlePlayWhenReady) {
                                isNeedToHandlePlayWhenReady = false
                                exoPlayer?.playWhenReady = true
                                onSeekIsAudioPause = true
                                return
                            }
                            startMediaSeek(message.id, exoPlayer?.duration ?: 0L)
                            viewModelScope.launch {
                                message.updateAudioPlayType(AudioPlayType.PLAYING)
                                val messageIndex = _messages.value?.indexOf(message) ?: return@launch
                                //In case of Screen Lock to handle services in background use startForeground services.
                                startChatMediaNotificationServices(
                                    startAction = true,
                                    context = getApplication<Application>(),
                                    message = message,
                                    messageIndex = messageIndex
                                )
                                _notifyAudioMessage.emit(message to messageIndex)
                            }
                        }

                        false -> {
                            handlePlayWhenReadyUpdateInAudioSeek(
                                message = message,
                                isPlaying = false
                            )
                            // This is read before the seek flag is handled. If the player is
                            // playing again by now, this false report is stale and no PAUSE state
                            // is set.
                            val singlePlayerPlaying = (exoPlayer?.isPlaying ?: false)
                            // The same seek handling applies here, so a seek never marks the
                            // message PAUSE or stops the notification.
                            if (isNeedToHandlePlayWhenReady) {
                                isNeedToHandlePlayWhenReady = false
                                exoPlayer?.playWhenReady = true
                                onSeekIsAudioPause = true
                                return
                            }

                            if (singlePlayerPlaying) return

                            // Pausing stops the ticker and the foreground notification before the
                            // message is marked PAUSE.
                            mediaSeekCoroutineScope.coroutineContext.cancelChildren()
                            startChatMediaNotificationServices(startAction = false)
                            viewModelScope.launch {
                                message.updateAudioPlayType(AudioPlayType.PAUSE)
                                val messageIndex = _messages.value?.indexOf(message) ?: return@launch
                                _notifyAudioMessage.emit(message to messageIndex)
                            }
                        }
                    }
                }

            }


            val context = getApplication<Application>()
            val mediaDataSourceClient = DefaultDataSource.Factory(context)
            // Constant-bitrate seeking lets seekTo reach positions in files with no seek table.
            val extractorsFactory =
                DefaultExtractorsFactory().setMp3ExtractorFlags(1).setConstantBitrateSeekingEnabled(
                    true
                )
            val renderersFactory = renderersFactory
            val trackSelector = trackSelector
            val _exoPlayer = ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector).build()
            _exoPlayer.trackSelectionParameters =
                DefaultTrackSelector.Parameters.Builder(context).build()
            _exoPlayer.addListener(exoPlayerListener)
            _exoPlayer.playWhenReady = true

            exoPlayer = _exoPlayer
            val audioSource = ProgressiveMediaSource.Factory(
                mediaDataSourceClient,
                extractorsFactory
            ).createMediaSource(MediaItem.fromUri(mediaPath))
            // Playback starts from the message's saved seek position, so a stopped message
            // continues where it left off.
            exoPlayer?.setMediaSource(audioSource, message.currentSeekPosition())
            exoPlayer?.prepare()

            // Without a known duration no ticker starts here. One starts when playing begins,
            // using the player's duration.
            message.mediaDuration?.let {
                startMediaSeek(message.id, it)
            }

        }

    // when user starts sliding audio slider, pause the audio first
    fun handleOnAudioTrackSlideStart(
        message: Message, playType: AudioPlayType
    ) {
        if (currentAudioPlayingMessagePair == null) return
        if (exoPlayer == null) return
        // The pause only happens while this message is actually playing. Clearing the flag keeps
        // the pause from being treated as a seek.
        if (exoPlayer?.isPlaying == false) return
        if (playType == AudioPlayType.PLAYING && currentAudioPlayingMessagePair?.first?.id == message.id) {
            isNeedToHandlePlayWhenReady = false
            exoPlayer?.playWhenReady = false
        }
    }

    fun handleAudioSliderValueChange(message: Message, sliderValue: Float) = viewModelScope.launch {
        if (currentAudioPlayingMessagePair == null) return@launch
        if (message.id != currentAudioPlayingMessagePair?.first?.id) return@launch
        val messagesList = _messages.value?.associateBy { it.id } ?: mapOf()
        val messageWhichIsAlreadyPlaying = messagesList[message.id]
        // The slider value is used as a millisecond position and truncated, so 1500.9 seeks to
        // 1500.
        val currentSeekPosition = sliderValue.toLong()
        // An unchanged position returns early, so no repeat seek is issued.
        if (messageWhichIsAlreadyPlaying?.currentSeekPosition() == currentSeekPosition) return@launch
        messageWhichIsAlreadyPlaying?.updateAudioSeek(currentSeekPosition)

        // This records whether the message was paused before the seek.
        onSeekIsAudioPause = messageWhichIsAlreadyPlaying?.playType() == AudioPlayType.PAUSE

        // The flag is set once per pending seek. playWhenReady is forced on so the player reports
        // a playing change that consumes it.
        if (!isNeedToHandlePlayWhenReady) {
            isNeedToHandlePlayWhenReady = true
            exoPlayer?.playWhenReady = true
        }
        exoPlayer?.seekTo(currentSeekPosition)
    }

    private fun startMediaSeek(messageId: String, mediaDuration: Long) {
        // A zero duration starts no ticker.
        if (mediaDuration == 0L) return
        tickerFlow(100.toDuration(DurationUnit.MILLISECONDS)).onEach {
            // While paused the ticker keeps running but skips updates. Only cancelChildren on
            // mediaSeekCoroutineScope ends it.
            if (exoPlayer?.isPlaying == false) return@onEach
            exoPlayer?.let {
                val currentPosition = it.currentPosition
                Timber.e("Current Position --> $currentPosition")
                // The position is clamped to the duration. For example, a position of 5200 ms with
                // a 5000 ms duration stores 5000.
                val currentSeekPosition = if (currentPosition <= mediaDuration) {
                    currentPosition
                } else mediaDuration

                val messagesList = _messages.value?.associateBy { it.id } ?: mapOf()
                val messageWhichIsAlreadyPlaying = messagesList[messageId] ?: return@onEach
                val messages = _messages.value ?: return@onEach
                val indexOfMessage1 = messages.indexOf(messageWhichIsAlreadyPlaying)
                messageWhichIsAlreadyPlaying.updateAudioSeek(currentSeekPosition)

                _notifyAudioMessageSeekPosition.emit(
                    messageWhichIsAlreadyPlaying to indexOfMessage1
                )
                // Resetting to null after the delay lets the next tick's pair be delivered, since
                // a StateFlow drops a value equal to its current one.
                customDelay(200)
                _notifyAudioMessageSeekPosition.emit(null)
            }

        }.launchIn(mediaSeekCoroutineScope)
    }


}
