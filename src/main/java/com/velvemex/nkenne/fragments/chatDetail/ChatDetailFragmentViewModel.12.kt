package com.velvemex.nkenne.fragments.chatDetail

import android.app.Application
import android.media.MediaRecorder
import android.os.Build
import androidx.lifecycle.viewModelScope
import com.google.android.exoplayer2.ExoPlayer
import com.google.firebase.firestore.ListenerRegistration
import com.velvemex.nkenne.R
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.toast
import com.velvemex.nkenne.util.BaseApplicationViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

class ChatDetailFragmentViewModel(application: Application) :
    BaseApplicationViewModel(application) {

    var exoPlayer: ExoPlayer? = null

    private var listenerRegistration: ListenerRegistration? = null

    val sharedWebService = SharedWebService()
    val mediaSeekCoroutineScope = CoroutineScope(Dispatchers.Main)

    private val _lessonDetail = MutableStateFlow<Lesson?>(null)
    val lessonDetail = _lessonDetail

    private val _isChatBlocked = MutableStateFlow<Boolean?>(null)
    val isChatBlocked = _isChatBlocked

    private val _achievementInfoView =
        MutableStateFlow<Triple<List<Badge>, Badge, Boolean>?>(null)
    val achievementInfoView = _achievementInfoView

    private val _allUserAchievements = mutableListOf<Badge>()

    private val audioRecorderTimerScope = CoroutineScope(Dispatchers.Main)

    @Suppress("DEPRECATION")
    private val mediaRecorder =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            MediaRecorder(application)
        } else {
            MediaRecorder()
        }

    fun requestAchievementForView(
        badge: Badge,
        isCurrentUser: Boolean
    ) = viewModelScope.launch {

        if (this@ChatDetailFragmentViewModel._allUserAchievements.isNotEmpty()) {
            this@ChatDetailFragmentViewModel._achievementInfoView.emit(
                Triple(
                    this@ChatDetailFragmentViewModel._allUserAchievements,
                    badge,
                    isCurrentUser
                )
            )
            customDelay(200L)

        } else {
            this@ChatDetailFragmentViewModel._showHideProgressDialog.emit(
                ProgressDialogContent(R.string.requesting_achievement_info)
            )

            val result = sharedWebService.userAchievements()

            // Hidden before the result is checked, so the dialog closes on both success and
            // failure.
            this@ChatDetailFragmentViewModel._showHideProgressDialog.emit(null)

            if (result is Result.Success) {
                val allBadges = result.data.myAchievements

                this@ChatDetailFragmentViewModel._achievementInfoView.emit(
                    Triple(allBadges, badge, isCurrentUser)
                )
                customDelay(200L)

            } else {
                // On failure the view still opens for this badge, with an empty badge list.
                this@ChatDetailFragmentViewModel._achievementInfoView.emit(
                    Triple(listOf(), badge, isCurrentUser)
                )
                customDelay(200L)
            }

        }

        // Reset to null so that a later request with an equal Triple is emitted again, since
        // StateFlow drops values equal to the current one.
        this@ChatDetailFragmentViewModel._achievementInfoView.emit(null)
    }

    fun requestLessonDetail(
        lessonId: Long
    ) = viewModelScope.launch {

        this@ChatDetailFragmentViewModel._showHideProgressDialog.emit(
            ProgressDialogContent(R.string.fetching_lesson_info)
        )
        val result = sharedWebService.getLessonById(lessonId)
        this@ChatDetailFragmentViewModel._showHideProgressDialog.emit(null)

        if (result is Result.Success) {
            val data = result.data

            // The lesson is shown once, then cleared after the pause so that opening the same
            // lesson again re-emits.
            this@ChatDetailFragmentViewModel._lessonDetail.emit(data)
            customDelay(200L)
            this@ChatDetailFragmentViewModel._lessonDetail.emit(null)

        } else {
            getApplication<Application>().toast(
                getApplication<Application>().run {
                    getString(R.string.sorry_nkenne_could_not_connect_to_the_internet)
                }
            )
        }
    }

    fun updateChatBlocked(isChatBlocked: Boolean) = viewModelScope.launch {
        // Emit then reset to null, so that repeating the same flag still reaches collectors.
        this@ChatDetailFragmentViewModel._isChatBlocked.emit(isChatBlocked)
        customDelay(200L)
        this@ChatDetailFragmentViewModel._isChatBlocked.emit(null)
    }

    override fun onCleared() {
        listenerRegistration?.remove()
        // Stopped before release so playback ends before its resources are freed.
        exoPlayer?.apply {
            stop()
            release()
        }
        mediaRecorder.release()
        // These scopes are not tied to viewModelScope, so they must be cancelled here or their
        // jobs outlive the ViewModel.
        mediaSeekCoroutineScope.cancel()
        audioRecorderTimerScope.cancel()
        super.onCleared()
    }
}
