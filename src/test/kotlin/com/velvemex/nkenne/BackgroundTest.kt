package com.velvemex.nkenne

import android.Manifest
import android.app.NotificationManager
import android.content.Intent
import android.os.Looper
import android.view.View
import com.google.firebase.ktx.Firebase
import com.google.firebase.firestore.ktx.firestore
import com.velvemex.nkenne.activities.main.PlayBroadcastReceiver
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.data.goals.UserGoalDataModel
import com.velvemex.nkenne.helper.NotificationService
import com.velvemex.nkenne.util.MainActivityArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer
import java.net.URL
import java.time.Duration
import java.time.LocalDate

class BackgroundTest : AppTest() {

    private val app get() = RuntimeEnvironment.getApplication()
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))
    private fun dialogTexts() = texts(ShadowDialog.getLatestDialog().window!!.decorView)

    @Test
    fun thePlayerNotificationsButtonsDriveTheLessonAndRemovingTheAppClearsIt() {
        val activity = openMain()
        openInPanel(activity, 0)
        playingAtRealPace {
            panel().findViewById<View>(R.id.fragment_lesson_play_pause_image_view).performClick(); idle(500)
            repeat(10) { if (!activity.viewModel.isPlaying()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); idle(100) } }
            assertEquals(1, notifications.allNotifications.size)
            val player = activity.viewModel.exoPlayer!!
            app.sendBroadcast(Intent(app, PlayBroadcastReceiver::class.java).setAction("com.velvemex.nkenne.playpause")); idle(1000)
            assertFalse(player.playWhenReady)
            val before = player.currentPosition
            app.sendBroadcast(Intent(app, PlayBroadcastReceiver::class.java).setAction("com.velvemex.nkenne.prev")); idle()
            assertTrue(player.currentPosition <= before - 10_000)
        }
        Robolectric.buildService(NotificationService::class.java).create().get().onTaskRemoved(null)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun aForcedUpdateInTheVersionDocumentAsksToUpdateFromTheStore() {
        val version = Firebase.firestore.collection("versions").document("android_version")
        version.set(mapOf("force_update_build_number" to 206))
        try {
            val activity = openMain(wait = 2000)
            assertTrue(activity.getString(R.string.update_required) in dialogTexts())
            ShadowDialog.getLatestDialog().findViewById<View>(R.id.centeredSimpleDialogPositiveTextView).performClick()
            assertEquals("com.velvemex.nkenne", shadowOf(activity).nextStartedActivity.data!!.getQueryParameter("id"))
        } finally {
            version.delete()
        }
    }

    @Test
    fun aLearnerWhoMissedYesterdaysGoalIsToldSo() {
        openMain(wait = 2000, user = User(id = 22, fullname = "Ben Learner", email = "ben@example.com").apply { goal = UserGoalDataModel(learningTime = 15) })
        assertTrue(app.getString(R.string.missed_your_goal_start_fresh_now_and_keep_pushing_forward) in dialogTexts())
    }

    @Test
    fun reachingTheDailyGoalWhileTheAppIsOpenCelebratesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // The device's media player knows the celebration sound: half a second long.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(500, 0) }
        // A one-minute goal with 59 seconds already learned today.
        learnerLoggedIn().saveCurrentDayGoal(LocalDate.now().toString(), 59)
        openMain(wait = 2500, user = ada(UserGoalDataModel(learningTime = 1)))
        assertEquals(app.getString(R.string.you_did_it), shadowOf(notifications.allNotifications.single()).contentTitle)
        assertTrue(app.getString(R.string.you_did_it) in dialogTexts())
    }

    @Test
    fun theLearnerIsReportedActiveEveryMinute() {
        fun lastActive() = Regex(""""lastActiveTime":"([^"]*)"""").find(URL(server.baseUrl + "account/GetAppUserById?UserId=21").readText())?.groupValues?.get(1)
        openMain()
        val first = lastActive()!!
        Thread.sleep(1100)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); idle()
        assertTrue(lastActive()!! > first)
    }
}
