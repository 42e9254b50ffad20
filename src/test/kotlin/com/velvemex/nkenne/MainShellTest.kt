/*
 * Helpers shared by the signed-in Robolectric tests, plus tests of the main shell. The shell tests
 * cover tab switching, the activity heartbeat, deep links, the player notification, startup
 * dialogs, the push token, the review prompt and the daily goal. `open` starts the activity and
 * idles, `click` taps by id and idles, and `tick` advances the main clock one second at a time.
 * `tapItem` forces a list layout when no frame has yet been drawn. RealTimeAudioTrack moves the
 * playback head with `SystemClock.uptimeMillis`, which the looper idling advances, so audio
 * progress follows `tick`. `forgetPreferences` runs after each test so that the next one reads its
 * own preferences.
 */
package com.velvemex.nkenne

import android.Manifest
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.os.Looper
import android.os.SystemClock
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.firestore.ktx.firestore
import com.google.firebase.ktx.Firebase
import com.google.firebase.messaging.FirebaseMessaging
import com.velvemex.nkenne.activities.main.MainActivity
import com.velvemex.nkenne.activities.main.PlayBroadcastReceiver
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.Blog
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.data.goals.UserGoalDataModel
import com.velvemex.nkenne.fragments.main.MainFragment
import com.velvemex.nkenne.fragments.main.ProfileFragment
import com.velvemex.nkenne.fragments.main.chat.ChatRoomFragment
import com.velvemex.nkenne.fragments.main.community.CommunityFragment
import com.velvemex.nkenne.fragments.main.lesson.LessonFragment
import com.velvemex.nkenne.fragments.main.media.MediaFragment
import com.velvemex.nkenne.helper.NotificationService
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements
import org.robolectric.annotation.RealObject
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import java.net.URL
import java.time.Duration
import java.time.LocalDate
import java.util.Date
import java.nio.ByteBuffer

/**
 * SharedPreferenceHelper keeps the first test's preferences for the whole run; each test of these
 * classes lets it go when done, so later tests start from their own install.
 */
internal fun forgetPreferences() =
    SharedPreferenceHelper::class.java.getDeclaredField("instance").apply { isAccessible = true }.set(null, null)

/** The main screen as the app starts it for the learner, once the lessons have loaded. */
internal fun SignedInAppTest.open(link: Intent? = null, wait: Long = 5000): MainActivity { start(link = link); idle(wait); return activity }

/** Lets [seconds] pass on the main thread's clock. */
internal fun AppTest.tick(seconds: Int = 1) = repeat(seconds) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); idle(100) }

/**
 * Finds the view under `root`, taps it and then idles for `wait` ms. A wait of 0 is used when the
 * result is checked straight away.
 */
internal fun AppTest.click(root: View, id: Int, wait: Long = 1500) { root.findViewById<View>(id).performClick(); idle(wait) }

/** Taps the item at [position] (none for -1), laying the list out first if no frame has yet. */
internal fun RecyclerView.tapItem(position: Int) {
    // Layout is forced only for a layout-only call or when the item has no holder yet. A list that
    // is already laid out keeps its current frame.
    if (position < 0 || findViewHolderForAdapterPosition(position) == null) {
        // Fixes the list at 720 × 1000 px. Only rows that fit inside that area get holders, so
        // `position` must fall in the first screenful.
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1000)
    }
    // The `!!` fails the test when the row still has no holder after layout.
    if (position >= 0) findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Switches the lessons to the list and taps the lesson at [position]: the player panel opens on it. */
internal fun AppTest.openInPanel(activity: MainActivity, position: Int) {
    // The lessons start as the pager. This switches them to the list, whose rows open the player
    // panel.
    click(activity.window.decorView, R.id.fragment_lesson_navigation_change_list_image_view, 300)
    activity.findViewById<RecyclerView>(R.id.fragment_all_lesson_recycler_view).tapItem(position); idle(1000)
}

/**
 * Reads the panel fragment that MainFragment holds statically. It needs the panel to have been
 * opened, as `openInPanel` does.
 */
internal fun panel() = MainFragment.lessonDetailSoundOnlyFragment!!.requireView()

/**
 * The main screen is the MainFragment among the nav host's children, and `single()` requires
 * exactly one.
 */
internal fun MainActivity.mainFragment() = (supportFragmentManager.findFragmentById(R.id.activity_main_nav_host_fragment) as NavHostFragment)
    .childFragmentManager.fragments.filterIsInstance<MainFragment>().single()

/**
 * The audio output as a device has it: sound written plays at its real pace by the main clock,
 * where Robolectric's counts it as played when written (ending any lesson at the first play).
 */
@Implements(AudioTrack::class)
class RealTimeAudioTrack : ShadowAudioTrack() {
    // The real track supplies the sample rate and channel count used to turn bytes and time into
    // frames.
    @RealObject private lateinit var track: AudioTrack
    // `written` counts frames accepted by writes since the last flush. `played` counts frames
    // played up to the last pause.
    private var written = 0L
    private var played = 0L
    // `since` holds the uptime in ms at the last play, or at a flush while playing. It is -1 while
    // paused.
    private var since = -1L

    // For example, with a 44100 Hz rate and 500 ms since play from 0, the head is 22050 frames. It
    // is capped at `written`, so the head never runs past the sound actually supplied.
    private fun head() = minOf(written, played + if (since < 0) 0 else (SystemClock.uptimeMillis() - since) * track.sampleRate / 1000)
    // Counts two bytes per sample per channel. For example, 4096 bytes in stereo make 1024 frames.
    private fun frames(bytes: Int) = bytes / (track.channelCount * 2)

    // The clock starts only after the superclass has started playing.
    @Implementation override fun play() { super.play(); since = SystemClock.uptimeMillis() }
    // Pausing fixes the played frames at the current head and stops the clock.
    @Implementation protected fun native_pause() { played = head(); since = -1 }
    // A flush drops all frames. When playing, the clock restarts so that time from before the
    // flush is not counted.
    @Implementation override fun flush() { super.flush(); written = 0; played = 0; if (since >= 0) since = SystemClock.uptimeMillis() }
    @Implementation override fun getPlaybackHeadPosition() = head().toInt()
    // Adds only the size that the superclass reports as written, so a partial write counts just
    // the bytes accepted.
    @Implementation override fun native_write_byte(data: ByteArray, offset: Int, size: Int, format: Int, blocking: Boolean) =
        super.native_write_byte(data, offset, size, format, blocking).also { written += frames(it) }
    @Implementation override fun native_write_native_bytes(data: ByteBuffer, position: Int, size: Int, format: Int, blocking: Boolean) =
        super.native_write_native_bytes(data, position, size, format, blocking).also { written += frames(it) }
}

@Config(shadows = [RealTimeAudioTrack::class])
class MainShellTest : SignedInAppTest() {
    /**
     * Clears the helper's singleton after each test, as LessonsTest also does.
     */
    @After fun forget() = forgetPreferences()

    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Robolectric's shadow of the notification manager, used to read the notifications the app
     * posted.
     */
    private val notifications get() = shadowOf(app.getSystemService(NotificationManager::class.java))

    @Test
    fun eachTabOpensItsScreenAndTheLearnerIsReportedActiveEveryMinute() {
        // Pulls the `lastActiveTime` string from the learner's account record on the server.
        fun lastActive() = Regex(""""lastActiveTime":"([^"]*)"""").find(URL(server.baseUrl + "account/GetAppUserById?UserId=21").readText())!!.groupValues[1]
        val activity = open()
        val active = lastActive()
        val main = activity.mainFragment()
        // The visible fragment in the shared container is the tab's screen. `single` fails if
        // none, or more than one, is visible.
        fun shown() = main.childFragmentManager.fragments.single { it.id == R.id.fragment_other_main_container_view && it.isVisible }::class
        assertEquals(LessonFragment::class, shown())
        // Each tab tap is followed by a one-second wait, and the last tab brings back the lessons
        // screen.
        listOf(
            R.id.fragment_main_community_layout to CommunityFragment::class, R.id.fragment_main_practice_layout to MediaFragment::class,
            R.id.fragment_main_message_layout to ChatRoomFragment::class, R.id.fragment_main_profile_layout to ProfileFragment::class,
            R.id.fragment_main_lessons_layout to LessonFragment::class,
        ).forEach { (tab, screen) -> click(activity.window.decorView, tab, 1000); assertEquals(screen, shown()) }
        // Lets a full minute pass on the main clock so that the periodic activity report runs
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(60)); idle()
        // The values are compared as strings, so this check depends on the time format sorting in
        // time order.
        assertTrue(lastActive() > active)
    }

    @Test
    fun deepLinksReachTheirDestinations() {
        val sharing = open()
        openInPanel(sharing, 0)
        click(panel(), R.id.fragment_lesson_detail_share_lesson_image_view)
        // Takes the link that the share text carries after its first ": ".
        val shared = shadowOf(sharing).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfter(": ")
        // Shared links carry the shared item as the app serialises it.
        val media = server.rootUrl + "media/"
        // Podcast, blog and badge links carry the item serialised by `toSerialize`, and that value
        // is URL-encoded again inside the target.
        val podcast = Podcast("Episode 1", "First", "${media}p1", "Nkenne", "${media}p1-440hz-2s.wav", "2", "p1", Date()).toSerialize()
        val blog = Blog("Learning Yoruba", "Ada", Date(), "${media}blog-1", "${media}blog-1.png").toSerialize()
        val badge = Badge(2, "${media}badge-2.png", "Lesson", "First steps", "You finished your first lesson.").toSerialize()
        // The dynamic-link form nests the encoded target URL in its `link` parameter. The last two
        // cases use the bare target.
        val dynamic = "https://nkenne.page.link/?link="
        val target = "https://nkenne.example/share"
        listOf(
            shared to R.id.lesson_detail_navigation_id,
            "$dynamic${Uri.encode("$target?lesson_detail=101")}" to R.id.lesson_detail_navigation_id,
            "$dynamic${Uri.encode("$target?profile_id=11")}" to R.id.other_user_profile_navigation_id,
            "$dynamic${Uri.encode("$target/newyearsale")}" to R.id.trial_fragment_navigation_id,
            "$dynamic${Uri.encode("$target?podcast_detail=${Uri.encode(podcast)}")}" to R.id.podcast_detail_navigation_id,
            "$dynamic${Uri.encode("$target?referral_code=21")}" to R.id.main_navigation_id,
            "$target?blog_detail=${Uri.encode(blog)}" to R.id.blog_detail_navigation_id,
            "$target?achievement_detail=${Uri.encode(badge)}" to R.id.view_achievement_navigation_id,
        ).forEach { (link, expected) ->
            open(Intent(Intent.ACTION_VIEW, Uri.parse(link)), 2000)
            // Each case starts the activity fresh with a VIEW intent and waits two seconds. The
            // link is the failure message, so a failure names the case.
            assertEquals(link, expected, destination())
        }
    }

    @Test
    fun thePlayerNotificationsButtonsDriveTheLessonAndRemovingTheAppClearsIt() {
        val activity = open()
        openInPanel(activity, 0)
        // Sends the broadcast the notification buttons would send: the receiver class, with an
        // action under the app's package prefix.
        fun press(action: String) { app.sendBroadcast(Intent(app, PlayBroadcastReceiver::class.java).setAction("com.velvemex.nkenne.$action")); idle(1000) }
        click(panel(), R.id.fragment_lesson_play_pause_image_view, 500)
        tick()
        assertTrue(activity.viewModel.isPlaying())
        // Playback posts exactly one notification.
        assertEquals(1, notifications.allNotifications.size)
        val player = activity.viewModel.exoPlayer!!
        // Twelve more seconds put the position well past ten seconds, so the rewind is not just
        // floored at 0.
        tick(12)
        press("playpause")
        assertFalse(player.playWhenReady)
        val before = player.currentPosition / 1000.0
        press("prev")
        // The previous button moves back ten seconds, with a floor at 0, and the check allows 1.5
        // s either way.
        assertEquals(maxOf(0.0, before - 10), player.currentPosition / 1000.0, 1.5)
        // Removing the app's task from a newly created NotificationService is enough to cancel the
        // player notification.
        Robolectric.buildService(NotificationService::class.java).create().get().onTaskRemoved(null)
        assertTrue(notifications.allNotifications.isEmpty())
    }

    @Test
    fun atStartAForcedUpdateAsksToUpdateFromTheStoreAndAMissedGoalIsToldOf() {
        val version = Firebase.firestore.collection("versions").document("android_version")
        // With this value stored, the app shows the update-required dialog at start, as asserted
        // below.
        version.set(mapOf("force_update_build_number" to 206))
        try {
            // Ben, a seeded learner whose goal of 15 minutes a day was missed yesterday.
            start(22, "Ben Okafor", UserGoalDataModel(learningTime = 15)); idle(2000)
            // Both startup dialogs are shown together, so each is picked by its text, not by which
            // came last.
            val dialogs = ShadowDialog.getShownDialogs().map { it.window!!.decorView }
            assertTrue(dialogs.any { app.getString(R.string.missed_your_goal_start_fresh_now_and_keep_pushing_forward) in texts(it) })
            // Accepting the update opens a store intent whose `id` query is the app's package
            // name.
            click(dialogs.single { app.getString(R.string.update_required) in texts(it) }, R.id.centeredSimpleDialogPositiveTextView, 0)
            assertEquals("com.velvemex.nkenne", shadowOf(activity).nextStartedActivity.data!!.getQueryParameter("id"))
        } finally {
            // The version document is removed even on failure, so later tests start without a
            // forced update.
            version.delete()
        }
    }

    @Test
    fun atStartTheLearnersPushTokenIsStoredAndTheReviewIsAskedForOnceItsIntervalHasPassed() {
        // Drops the cached helper so that the preference written below is read at start.
        forgetPreferences()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // Clears user 21's stored token, so the check below sees the token that this start writes.
        FirebaseDatabase.getInstance().getReference("users/21").setValue(null)
        // The review sheet was last shown fifteen days ago; the main screen asks again 15 s after it opens.
        val helper = "com.velvemex.nkenne.helper.SharedPreferenceHelper"
        // The key is built from the helper's class name and has to match the key the app reads.
        app.getSharedPreferences(helper, Context.MODE_PRIVATE).edit().putLong("$helper.last_date_time_to_show_review_sheet",
            System.currentTimeMillis() - Duration.ofDays(15).toMillis()).commit()
        // Sixteen seconds covers the 15-second delay before the review request.
        val activity = open(wait = 16000)
        val stored = FirebaseDatabase.getInstance().getReference("users/21/token").get().result.getValue(String::class.java)
        assertEquals(FirebaseMessaging.getInstance().token.result, stored)
        // The review flow was launched exactly once during the start.
        assertEquals(1, activity.mainFragment().viewModel.reviewManager.launchedFlows)
    }

    @Test
    fun reachingTheDailyGoalWhileTheAppIsOpenCelebratesIt() {
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        // A one-minute goal with 59 seconds already learned today.
        SharedPreferenceHelper.instance(app).saveCurrentDayGoal(LocalDate.now().toString(), 59)
        // One more second of learning reaches the goal, which shows both a notification and a
        // dialog.
        start(goal = UserGoalDataModel(learningTime = 1)); idle(1500)
        // `single()` also checks that reaching the goal posted only one notification.
        assertEquals(app.getString(R.string.you_did_it), shadowOf(notifications.allNotifications.single()).contentTitle)
        assertTrue(app.getString(R.string.you_did_it) in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }
}
