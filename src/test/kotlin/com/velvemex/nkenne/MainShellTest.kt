package com.velvemex.nkenne

import android.content.Intent
import android.media.AudioTrack
import android.net.Uri
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.activities.InitialActivity
import com.velvemex.nkenne.activities.main.MainActivity
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.data.Blog
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.data.goals.UserGoalDataModel
import com.velvemex.nkenne.fragments.main.MainFragment
import com.velvemex.nkenne.fragments.main.ProfileFragment
import com.velvemex.nkenne.fragments.main.chat.ChatRoomFragment
import com.velvemex.nkenne.fragments.main.community.CommunityFragment
import com.velvemex.nkenne.fragments.main.lesson.LessonFragment
import com.velvemex.nkenne.fragments.main.media.MediaFragment
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.MainActivityArgs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import java.util.concurrent.atomic.AtomicBoolean
import java.util.Date

/** Ada, the server's seeded learner, with a goal of no minutes a day. */
internal fun ada(goal: UserGoalDataModel = UserGoalDataModel()) =
    User(id = 21, fullname = "Ada Learner", email = "ada@example.com").apply { this.goal = goal }

/** The learner logged in with Yoruba chosen, stored as login and the language chooser store them. */
internal fun learnerLoggedIn(user: User = ada()): SharedPreferenceHelper {
    val prefs = SharedPreferenceHelper.instance(RuntimeEnvironment.getApplication())
    runBlocking {
        prefs.insertUser(user)
        prefs.language(Language(name = "Yoruba", imagePath = null, id = 2))
    }
    prefs.userHaveSeenTutorLayout()
    return prefs
}

/** MainActivity started as InitialActivity starts it for a logged-in user, once its lessons have loaded. */
internal fun AppTest.openMain(
    intent: Intent = MainActivityArgs(R.id.main_navigation_id, false).intent(RuntimeEnvironment.getApplication()),
    wait: Long = 6000,
    user: User = ada()
): MainActivity {
    System.setProperty("nkenne.mediaUrl", server.rootUrl)
    learnerLoggedIn(user)
    return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get().also { idle(wait) }
}

/** Taps the item at [position] (none for -1), laying the list out first if no frame has yet. */
internal fun RecyclerView.tapItem(position: Int) {
    if (position < 0 || findViewHolderForAdapterPosition(position) == null) {
        measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY))
        layout(0, 0, 720, 1000)
    }
    if (position >= 0) findViewHolderForAdapterPosition(position)!!.itemView.performClick()
}

/** Switches the lessons to the list and taps the lesson at [position]: the player panel opens on it. */
internal fun AppTest.openInPanel(activity: MainActivity, position: Int) {
    activity.findViewById<View>(R.id.fragment_lesson_navigation_change_list_image_view).performClick(); idle()
    activity.findViewById<RecyclerView>(R.id.fragment_all_lesson_recycler_view).tapItem(position); idle(1000)
}

/**
 * Runs [block] with an audio output that, once playing, takes sound at its real pace as a device
 * does (Robolectric's takes it all at once, ending any lesson at the first play).
 */
internal fun <T> playingAtRealPace(block: () -> T): T {
    val paced = AtomicBoolean(true)
    ShadowAudioTrack.addAudioDataListener { track, bytes, _ ->
        if (paced.get() && track.playState == AudioTrack.PLAYSTATE_PLAYING)
            Thread.sleep(bytes.size * 1000L / (track.sampleRate * track.channelCount * 2))
    }
    try { return block() } finally { paced.set(false) }
}

internal fun panel() = MainFragment.lessonDetailSoundOnlyFragment!!.requireView()

internal fun MainActivity.mainFragment(): MainFragment =
    (supportFragmentManager.findFragmentById(R.id.activity_main_nav_host_fragment) as NavHostFragment)
        .childFragmentManager.fragments.filterIsInstance<MainFragment>().single()

class MainShellTest : AppTest() {

    @Test
    fun eachTabOpensItsScreen() {
        val activity = openMain()
        val main = activity.mainFragment()
        fun shown(): Fragment = main.childFragmentManager.fragments
            .single { it.id == R.id.fragment_other_main_container_view && it.isVisible }
        assertEquals(LessonFragment::class, shown()::class)
        listOf(
            R.id.fragment_main_community_layout to CommunityFragment::class,
            R.id.fragment_main_practice_layout to MediaFragment::class,
            R.id.fragment_main_message_layout to ChatRoomFragment::class,
            R.id.fragment_main_profile_layout to ProfileFragment::class,
            R.id.fragment_main_lessons_layout to LessonFragment::class,
        ).forEach { (tab, screen) ->
            activity.findViewById<View>(tab).performClick(); idle(1000)
            assertEquals(screen, shown()::class)
        }
    }

    @Test
    fun deepLinksReachTheirDestinations() {
        // A lesson shared from the player panel.
        val sharing = openMain()
        openInPanel(sharing, 0)
        panel().findViewById<View>(R.id.fragment_lesson_detail_share_lesson_image_view).performClick(); idle(1000)
        val shared = shadowOf(sharing).nextStartedActivity.getStringExtra(Intent.EXTRA_TEXT)!!.substringAfter(": ")
        fun follow(link: String): Int {
            val initial = Robolectric.buildActivity(InitialActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link))).setup().get()
            idle(1000)
            return openMain(shadowOf(initial).nextStartedActivity, 3000).navController.currentDestination!!.id
        }
        // Shared links carry the shared item as the app serialises it.
        val podcast = Podcast("Episode 1", "First episode", "${server.rootUrl}media/p1", "Nkenne", "${server.rootUrl}media/p1-440hz-2s.wav", "2", "p1", Date()).toSerialize()
        val blog = Blog("Learning Yoruba", "Ada", Date(), "${server.rootUrl}media/blog-1", "${server.rootUrl}media/blog-1.png").toSerialize()
        val badge = Badge(2, "${server.rootUrl}media/badge-2.png", "Lesson", "First steps", "You finished your first lesson.").toSerialize()
        val dynamic = "https://nkenne.page.link/?link="
        val target = "https://nkenne.example/share"
        listOf(
            "$dynamic${Uri.encode("$target?lesson_detail=101")}" to R.id.lesson_detail_navigation_id,
            shared to R.id.lesson_detail_navigation_id,
            "$dynamic${Uri.encode("$target?profile_id=11")}" to R.id.other_user_profile_navigation_id,
            "$dynamic${Uri.encode("$target/newyearsale")}" to R.id.trial_fragment_navigation_id,
            "$dynamic${Uri.encode("$target?podcast_detail=${Uri.encode(podcast)}")}" to R.id.podcast_detail_navigation_id,
            "$dynamic${Uri.encode("$target?referral_code=21")}" to R.id.main_navigation_id,
            "$target?blog_detail=${Uri.encode(blog)}" to R.id.blog_detail_navigation_id,
            "$target?achievement_detail=${Uri.encode(badge)}" to R.id.view_achievement_navigation_id,
        ).forEach { (link, destination) ->
            assertEquals(link, destination, follow(link))
        }
    }
}
