package com.velvemex.nkenne.activities.main

import android.app.Application
import android.widget.Toast
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.Music
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivityViewModel(application: Application) : BaseApplicationViewModel(application) {

    private var currentPlayingAfroBeat: Music? = null
    private val _setAfroBeatPlayer = MutableStateFlow<Pair<Player?, Boolean>?>(null)
    internal val _afroBeatTotalDuration = MutableStateFlow<Pair<String, Long>?>(null)
    internal val _startAfroBeatSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)
    internal val _playAfroBeatWhenReady = MutableStateFlow<Boolean?>(null)
    private val _updateAforBeatSeekValue = MutableStateFlow<Pair<Long,Long>?>(null)
    private val renderersFactory: RenderersFactory =
        DefaultRenderersFactory(application)
            .setEnableDecoderFallback(true)
            .setExtensionRendererMode(
                DefaultRenderersFactory.EXTENSION_RENDERER_MODE_PREFER
            )
    private val mediaSourceFactory =
        ProgressiveMediaSource.Factory(DefaultDataSource.Factory(application))
    private val trackSelector =
        DefaultTrackSelector(application.applicationContext, AdaptiveTrackSelection.Factory()).apply {
            setParameters(buildUponParameters().setMaxVideoSizeSd())
        }
    private var afroBeatExoPlayer: Player? = null
    private val exoAfroBeatPlayerListener =
        object : Player.Listener {
            override fun onEvents(player: Player, events: Player.Events) {
                if (events.contains(Player.EVENT_PLAYBACK_STATE_CHANGED)) {
                    when (player.playbackState) {
                        Player.STATE_READY ->  {
                            _afroBeatTotalDuration.apply {
                                // Reset to null whenever a new track starts, so the duration is
                                // published only on the first READY for each track, not again
                                // after seeks or rebuffering.
                                if (value == null) {
                                    viewModelScope.launch {
                                        (currentPlayingAfroBeat?.id)?.let {
                                            // The track id travels with the duration, so
                                            // collectors can tell which track it belongs to.
                                            emit(it to player.duration)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

    fun handleAfroBeatsInitialScenario(music: Music) = viewModelScope.launch {
        // The same track is tapped again, so the existing player is re-published with false
        // instead of being rebuilt.
        if (currentPlayingAfroBeat == music) {
            _setAfroBeatPlayer.emit(afroBeatExoPlayer to false)
            // Collectors get 200 ms to observe the pair before it is cleared. Clearing it lets an
            // equal pair emit again later, since StateFlow drops values equal to the current one.
            customDelay(200)
            _setAfroBeatPlayer.emit(null)
        } else {
            if (currentPlayingAfroBeat != null) {
                customDelay(200)
                _updateAforBeatSeekValue.emit(null)
            }
            afroBeatExoPlayer?.apply {
                playWhenReady = false
                afroBeatExoPlayer = null
            }
            // The main player is paused so it and the afro-beat player never play at once.
            exoPlayer?.apply {
                playWhenReady = false
                pause()
            }
            val context = getApplication<Application>()
            afroBeatExoPlayer = ExoPlayer.Builder(context, renderersFactory)
                .setTrackSelector(trackSelector)
                .setMediaSourceFactory(mediaSourceFactory)
                .build().also { localExoPlayer ->
                    localExoPlayer.addAnalyticsListener(EventLogger())
                    localExoPlayer.trackSelectionParameters = DefaultTrackSelector.Parameters.getDefaults(context)
                    localExoPlayer.videoScalingMode =
                        C.VIDEO_SCALING_MODE_DEFAULT
                    localExoPlayer.addListener(exoAfroBeatPlayerListener)
                    localExoPlayer.playWhenReady = true
                }
            currentPlayingAfroBeat = music
            // Stale duration and seek values are cleared before the new player is published, so
            // collectors never pair them with the new track.
            _playAfroBeatWhenReady.emit(null)
            _startAfroBeatSeekDuration.emit(null)
            _afroBeatTotalDuration.emit(null)
            _setAfroBeatPlayer.emit(afroBeatExoPlayer to true)
            customDelay(200)
            _setAfroBeatPlayer.emit(null)
            startAfroBeatMediaSeek()
            startAfroBeatPlaybackSeek()
        }
    }

    internal val _podcastDownloadStarted = MutableStateFlow<Unit?>(null)
    fun downloadPodcast(podcast: Podcast) = viewModelScope.launch {
        // Only one podcast download runs at a time. A null or empty id means no download is
        // running.
        if (currentPodcastDownloadId?.isNotEmpty() == true) getApplication<Application>().run {
            toast(this,getString(R.string.another_podcast_is_already_downloading))
        } else {
            val exist = withContext(getDispatcher()) {
                savePodcast(podcast)
            }
            // A non-null result from savePodcast means the podcast is already stored, so nothing
            // more is done.
            if (exist != null) {
                // Already exist
            } else if (!networkHelper.isInternetConnected()) {
                getApplication<Application>().run {
                    toast(this, getString(R.string.sorry_nkenne_could_not_connect_to_the_internet), Toast.LENGTH_LONG)
                }
            } else {
                _podcastDownloadStarted.emit(Unit)
                // The id is set before enqueueing, so a second call is refused while this download
                // runs.
                currentPodcastDownloadId = podcast.id
                podcast.podcastUrl.also {
                    noneSerializeServiceUtil.downloadFileOther(it).enqueue(podcastDownloadCallback(it, podcast))
                }
            }
        }
    }


    internal val _lessonDownloadStarted = MutableStateFlow<Unit?>(null)
    fun downloadLesson(lesson: Lesson) = viewModelScope.launch {
        // -1 marks that no lesson download is running.
        if (currentLessonDownloadId != -1L) getApplication<Application>().run {
            toast(this,getString(R.string.another_lesson_is_already_downloading))
        } else {
            val exist = withContext(getDispatcher()) { saveLesson(lesson = lesson) }
            if (exist != null) {
                // Already exist
            } else if (!networkHelper.isInternetConnected()) {
                getApplication<Application>().run {
                    toast(this, getString(R.string.sorry_nkenne_could_not_connect_to_the_internet), Toast.LENGTH_LONG)
                }
            } else {
                // A lesson with no audio path emits no start event and starts no download.
                lesson.audioPath?.let {
                    _lessonDownloadStarted.emit(Unit)
                    currentLessonDownloadId = lesson.id
                    noneSerializeServiceUtil.downloadFileOther(it).enqueue(lessonDownloadCallback(it, lesson))
                }
            }
        }
    }

}
