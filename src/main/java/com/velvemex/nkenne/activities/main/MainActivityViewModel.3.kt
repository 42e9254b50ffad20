package com.velvemex.nkenne.activities.main

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Player
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.AchievementResponse
import com.velvemex.nkenne.data.AuthenticationResponse
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.BaseResponse
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.gamification.GamificationManager
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.BaseApplicationViewModel
import com.velvemex.nkenne.util.SingleLiveEvent
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainActivityViewModel(
    private val sharedWebService: SharedWebService,
    val sharedPrefHelper: SharedPreferenceHelper,
    val gamificationManager: GamificationManager,
) : BaseApplicationViewModel() {
    private val _user = MutableStateFlow(User())
    /**
     * Holds my achievements, all achievements and performance. It starts as two empty lists and an
     * empty string until requestBadges succeeds.
     */
    private val _badges =
        MutableStateFlow<Triple<List<Badge>, List<Badge>, String>>(Triple(listOf(), listOf(), ""))
    val _podcastDownloadStarted = MutableStateFlow<Unit?>(null)
    val _currentPodcastDownloadProgress = MutableStateFlow<Int?>(null)
    val _podcastDownloadDone = MutableStateFlow<Unit?>(null)
    private var _showMissedPop = MutableLiveData<Boolean>()
    val _resetPodcastDownloadButton = MutableStateFlow<Unit?>(null)

    var exoPlayer: ExoPlayer?=null
    var afroBeatExoPlayer: Player?=null



    fun requestProfile() = viewModelScope.launch {
        val user = sharedPrefHelper.user()
        // Without a stored user, nothing is emitted and _user keeps its default User().
        if (user == null) {
            return@launch
        }
        // The cached user is shown first. A failed or unsuccessful backend reply leaves that
        // cached value in place.
        _user.emit(user)
        //then refresh from backend
        val result = sharedWebService.getUser(user.id)
        if (result is Result.Success) {
            val userInput = result.data as AuthenticationResponse
            if (userInput.status && userInput.user != null) {
                sharedPrefHelper.insertUser(userInput.user!!)
                _user.emit(userInput.user!!)
            }
        }
    }

    fun getMissedReminderData() = viewModelScope.launch {
        val currentUser = sharedPrefHelper.user()
        if (currentUser == null) {
            return@launch
        }
        //then ask the backend
        val result = sharedWebService.getMissedReminderData()
        if (result is Result.Success) {
            val data = result.data as BaseResponse
            if(data.status){
                // The missed-reminder popup flag stays true for 2000 ms, then resets.
                _showMissedPop.value=true
                delay(2000)
                _showMissedPop.value=false
            }
        }

    }

    fun requestBadges() = viewModelScope.launch {
        val result = sharedWebService.userAchievements()
        if (result is Result.Success) {
            val data = result.data as AchievementResponse
            val triple = Triple(data.myAchievements, data.allAchievements, data.performance)
            _badges.emit(triple)
        }
    }


    suspend fun selectedLanguage() = sharedPrefHelper.language()
    fun getShowRewardsEvent(): SingleLiveEvent<Badge> {
        return gamificationManager.getShowReward();
    }


    var currentPodcastDownloadId: String? = null
    var currentPodcastShowingId: String? = null

    fun handlePodcastDownloadInitialScenario(podcastId: String) = viewModelScope.launch {
        // Recorded before the load, so it always holds the most recently requested id.
        currentPodcastShowingId = podcastId
        val currentPodcast = withContext(getDispatcher()) {
            loadPodcast(podcastId)
        }

        // When loadPodcast gives null, both players are paused before the download-state signals
        // are sent.
        if (currentPodcast == null) {
            if (afroBeatExoPlayer != null) {
                afroBeatExoPlayer?.playWhenReady = false
                afroBeatExoPlayer?.pause()
            }
            if (exoPlayer != null) {
                exoPlayer?.playWhenReady = false
                exoPlayer?.pause()
            }
            if (currentPodcastDownloadId == podcastId) {
                // Emitting Unit and then null lets a later Unit count as a new value, because
                // StateFlow drops a value equal to its current one. If no progress has been
                // reported yet, the started flag is left at Unit.
                _podcastDownloadStarted.emit(Unit)
                if (_currentPodcastDownloadProgress.value == null) return@launch;
                customDelay(200)
                _podcastDownloadStarted.emit(null)
                return@launch;
            }
            _resetPodcastDownloadButton.emit(Unit)
            customDelay(100)
            _resetPodcastDownloadButton.emit(null)
            return@launch
        }
        // Pulse Unit then null, so a later download finishing still reaches collectors.
        _podcastDownloadDone.emit(Unit)
        customDelay(100)
        _podcastDownloadDone.emit(null)

    }

}
