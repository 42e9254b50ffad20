package com.velvemex.nkenne.activities.main

import androidx.core.app.NotificationCompat
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.PlayTime
import com.velvemex.nkenne.extension.formattedMilliseconds
import com.velvemex.nkenne.extension.tickerFlow
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlin.math.min
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import timber.log.Timber

class MainActivityViewModel(
    private val sharedWebService: SharedWebService,
    val sharedPrefHelper: SharedPreferenceHelper,
) : BaseApplicationViewModel() {

    companion object

    private var _lessonCompletedOnceSuccessfully = false
    private var afroBeatExoPlayer: Player? = null
    private var currentNotificationPair: Pair<NotificationCompat.Builder, Int>? = null
    private var currentPlayingLesson: Lesson? = null
    private var exoPlayer: ExoPlayer? = null
    private val _totalDuration = MutableStateFlow<Pair<String, Long>?>(null)
    private val _afroBeatTotalDuration = MutableStateFlow<Pair<String, Long>?>(null)
    private val _startSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)
    private val _startAfroBeatSeekDuration = MutableStateFlow<Pair<String, Long>?>(null)
    private val _isLessonComplete = MutableLiveData<Long?>()
    private var completedLessonsIds: ArrayList<Long> = ArrayList()

    // Every sixth tick while playing: refreshes the notification and saves
    // lesson progress; the last two minutes count as finished.
    private fun startLessonPlaybackSeek() {
        // The counter only advances on ticks while playing, so paused time does not count toward
        // the six.
        var tempCount = 0
        tickerFlow(1.seconds).onEach {
            if (!isPlaying) {
                return@onEach
            }

            if (tempCount < 5) {
                tempCount++
                return@onEach
            } else {
                tempCount = 0
            }

            val totalDuration =
                _totalDuration.value ?: return@onEach
            // A position past the reported duration is saved as the duration itself.
            val endDuration = totalDuration.second
            var currentPosition =
                exoPlayer?.currentPosition ?: return@onEach
            if (currentPosition >= endDuration)
                currentPosition = endDuration
            // Finished means within the last 120,000 ms. For a 1,800,000 ms lesson that is from
            // 1,680,000 ms on. A lesson shorter than two minutes gives a negative threshold, so it
            // counts as finished on its first save.
            val isFinished =
                currentPosition >= (endDuration - 1000 * 2 * 60)
            Timber.e("Seconds $isFinished")
            val currentLesson = currentPlayingLesson ?: return@onEach
            showPlayerNotification(
                title = currentLesson.title,
                subtitle = sharedPrefHelper.language()?.name.orEmpty(),
                imageUrl = currentLesson.featuredImage,
                lessonId = currentLesson.id,
                oldNotificationId = currentNotificationPair?.second,
            )
            if (!isFinished) {
                sharedWebService.updateLessonTime(
                    id = currentLesson.id,
                    value = currentPosition,
                    finished = 0
                )
            } else {
                // The in-memory lesson is marked finished before the server update is sent.
                currentLesson.playTime = PlayTime(
                    time = currentPosition,
                    finished = 1
                )
                Timber.e("Seconds ${"In here first time...."}")

                _lessonCompletedOnceSuccessfully = true;
                completedLessonsIds.add(currentLesson.id)
                // Launched separately, so the ticker does not wait for the broadcast to finish.
                sendBroadcast(currentLesson.id)

                val response = sharedWebService.updateLessonTime(
                    id = currentLesson.id,
                    value = currentPosition,
                    finished = 1
                )
                Timber.e("Seconds --> ${response}")

            }

        }.launchIn(viewModelScope)
    }

    /**
     * Runs in viewModelScope and is cancelled when the ViewModel is cleared.
     */
    private fun sendBroadcast(paramValue: Long) {
        viewModelScope.launch {
            sendBroadcastUpdate(
                paramValue = paramValue,
                context = this@MainActivityViewModel
            )
        }
    }

    private fun startAfroBeatPlaybackSeek() {
        var tempCount = 0
        tickerFlow(1.seconds).onEach {
            if (!isAfroBeatPlaying) {
                return@onEach
            }

            if (tempCount < 5) {
                tempCount++
                return@onEach
            } else {
                tempCount = 0
            }

            val totalDuration =
                _afroBeatTotalDuration.value ?: return@onEach
            val endDuration = totalDuration.second
            var currentPosition =
                afroBeatExoPlayer?.currentPosition ?: return@onEach
            if (currentPosition >= endDuration)
                currentPosition = endDuration
            // This result is only logged. Afro-beat progress is never sent to the server.
            val isFinished =
                currentPosition >= (endDuration - 1000 * 2 * 60)
            Timber.e("Seconds $isFinished")
        }.launchIn(viewModelScope)
    }

    fun updateActiveTime() {
        // Reports activity every 60 seconds for as long as the ViewModel lives, whether or not
        // anything is playing. Each call starts another ticker.
        tickerFlow(60.seconds).onEach {
            sharedWebService.updateActiveTime()
        }.launchIn(viewModelScope)
    }


    //region Media seek
    private fun startMediaSeek() {
        // Runs every second with no skipping. The seek bar never shows more than the total
        // duration.
        tickerFlow(1.seconds).onEach {
            if (!isPlaying)
                return@onEach

            val totalDuration =
                _totalDuration.value ?: return@onEach
            val endDuration = totalDuration.second
            val currentPosition =
                exoPlayer?.currentPosition ?: return@onEach
            var seekDuration = endDuration
            seekDuration = min(seekDuration, currentPosition)
            val currentSeconds = seekDuration.formattedMilliseconds()
            // Carries both the formatted text and the raw milliseconds.
            _startSeekDuration.emit(Pair(currentSeconds, seekDuration))
        }.launchIn(viewModelScope)

    }

    private fun startAfroBeatMediaSeek() {
        tickerFlow(1.seconds).onEach {
            if (!isAfroBeatPlaying)
                return@onEach

            val totalDuration =
                _afroBeatTotalDuration.value ?: return@onEach
            val endDuration = totalDuration.second
            val currentPosition =
                afroBeatExoPlayer?.currentPosition ?: return@onEach
            var seekDuration = endDuration
            seekDuration = min(seekDuration, currentPosition)
            val currentSeconds = seekDuration.formattedMilliseconds()
            _startAfroBeatSeekDuration.emit(Pair(currentSeconds, seekDuration))
        }.launchIn(viewModelScope)

    }

    /**
     * Clears the completion value 200 ms later. postValue hands the null to observers on the main
     * thread.
     */
    fun setNullLessonComplete() = viewModelScope.launch {
        customDelay(200L)
        _isLessonComplete.postValue(null)
    }

}
