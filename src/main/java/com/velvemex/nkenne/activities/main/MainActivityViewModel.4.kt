package com.velvemex.nkenne.activities.main

import android.app.Application
import androidx.core.app.NotificationCompat
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DefaultRenderersFactory
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.RenderersFactory
import com.google.android.exoplayer2.source.ProgressiveMediaSource
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.upstream.DefaultDataSource
import com.google.android.exoplayer2.util.EventLogger
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.extension.getNotificationManager
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow

class MainActivityViewModel : BaseApplicationViewModel() {

    private val renderersFactory: RenderersFactory =
        DefaultRenderersFactory(getApplication<Application>())

    private val mediaSourceFactory: ProgressiveMediaSource.Factory =
        ProgressiveMediaSource.Factory(DefaultDataSource.Factory(getApplication<Application>()))

    private val trackSelector: DefaultTrackSelector =
        DefaultTrackSelector(getApplication<Application>())

    private val exoPlayerListener = object : Player.Listener {}

    private var exoPlayer: ExoPlayer? = null
    private var afroBeatExoPlayer: Player? = null

    var currentLessonShowingId: Long = 0L
    var currentLessonDownloadId: Long = 0L

    //region download
    val _lessonDownloadStarted = MutableStateFlow<Unit?>(null)
    val _currentLessonDownloadProgress = MutableStateFlow<Int?>(null)
    val _lessonDownloadDone = MutableStateFlow<Unit?>(null)
    val _resetLessonDownloadButton = MutableStateFlow<Unit?>(null)
    //endregion download

    //region player
    private val _setPlayer = MutableStateFlow<Pair<ExoPlayer?, Boolean>?>(null)
    private val _totalDuration = MutableStateFlow<Pair<String, Long>?>(null)
    private val _startSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)
    private val _playWhenReady = MutableStateFlow<Boolean?>(null)
    private val _updateLessonSeekValue = MutableStateFlow<Pair<Long?, Long>?>(null)
    //endregion player

    private var currentPlayingLesson: Lesson? = null
    private var currentNotificationPair: Pair<NotificationCompat.Builder, Int>? = null


    // Prepares the player for the given lesson and then updates the download button state.
    fun handleLessonInitialScenario(lesson: Lesson): Job = viewModelScope.launch {

        // Lessons are compared with equals, so an equal lesson keeps the existing player and skips
        // the rebuild.
        if (currentPlayingLesson != lesson) {

            val application = getApplication<Application>()

            currentPlayingLesson?.let {

                // This must run before the player is released below, so the position is still read
                // from the previous lesson's player.
                _updateLessonSeekValue.emit(Pair(getCurrentSeekPosition(), it.playTime?.currentDuration ?: 0L))
                customDelay(200L)
                // MutableStateFlow only notifies collectors of a value that differs from the
                // current one, so each event is cleared back to null after a short delay. This
                // lets the same signal fire again on the next call.
                _updateLessonSeekValue.emit(null)

                currentNotificationPair?.let {
                    application.getNotificationManager().cancel(it.second)
                }
                currentNotificationPair = null
            }

            if (exoPlayer != null) {
                exoPlayer?.playWhenReady = false
                exoPlayer?.release()
                exoPlayer = null
            }

            
                afroBeatExoPlayer?.let {
                    it.playWhenReady = false
                    it.release()
                    // The afro-beat player is stopped and released before the lesson player is
                    // built.
                    it.pause()
                }

                exoPlayer = ExoPlayer.Builder(application, renderersFactory)
                    .setTrackSelector(trackSelector)
                    .setMediaSourceFactory(mediaSourceFactory)
                    .build()
                    .apply {
                        addAnalyticsListener(EventLogger())
                        trackSelectionParameters = DefaultTrackSelector.Parameters.getDefaults(application)
                        videoScalingMode = C.VIDEO_SCALING_MODE_SCALE_TO_FIT
                        addListener(exoPlayerListener)
                        // The new player stays paused until playback is requested.
                        playWhenReady = false
                    }
            

            // This is set before the emits so that a later call compares against this lesson.
            currentPlayingLesson = lesson

            // These are reset so values from the previous lesson are not kept.
            _playWhenReady.emit(null)
            _startSeekDuration.emit(null)
            _totalDuration.emit(null)
            // true means the player must be attached to the view again. The same-lesson branch
            // sends false.
            _setPlayer.emit(Pair(exoPlayer, true))
            customDelay(200L)
            _setPlayer.emit(null)
            startMediaSeek()
            startLessonPlaybackSeek()
            

        } else {
            //same lesson already showing so don't need to re-add the player in the playerView
            _setPlayer.emit(Pair(exoPlayer, false))
            customDelay(200L)
            _setPlayer.emit(null)
        }

        currentLessonShowingId = lesson.id

        val lessonId = lesson.id

        // The lookup runs on getDispatcher() instead of the viewModelScope context.
        val downloadedLesson = withContext(getDispatcher()) {
            tempLesson(lessonId)
        }

        downloadedLesson?.let {  //lesson downloaded
            _lessonDownloadDone.emit(Unit)
            customDelay(100)
            _lessonDownloadDone.emit(null)
        } ?: kotlin.run { //lesson not downloaded
            // A download of this same lesson is still running.
            if (currentLessonDownloadId == lessonId) {
                _lessonDownloadStarted.emit(Unit)
                // If no progress value exists yet, the started flag stays Unit rather than being
                // cleared.
                _currentLessonDownloadProgress.value?.let { //progress already in the flow
                    customDelay(200L)
                    _lessonDownloadStarted.emit(null)
                }
            } else {
                //just reset the button
                _resetLessonDownloadButton.emit(Unit)
                customDelay(100)
                _resetLessonDownloadButton.emit(null)
            }
        }
    }

}
