package com.velvemex.nkenne

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.activities.InitialActivity
import com.velvemex.nkenne.activities.main.MainActivity
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.data.goals.UserGoalDataModel
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** Tests that start as Ada (seed user 21), who has set her goal and language, on the main screen. */
abstract class SignedInTest : AppTest() {

    /** Robolectric's media player plays the tap feedback sound as a short silence. */
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }

    val prefs: SharedPreferenceHelper get() = SharedPreferenceHelper.instance(RuntimeEnvironment.getApplication())

    /** Opens MainActivity the way InitialActivity opens a returning learner, or for [uri] a deep link. */
    fun startMain(uri: String? = null): MainActivity {
        runBlocking {
            prefs.insertUser(User(id = 21, fullname = "Ada Learner", email = "ada@example.com", goal = UserGoalDataModel()))
            prefs.language(Language(name = "Yoruba", imagePath = null, id = 2))
            prefs.userHaveSeenTutorLayout()
        }
        val launch = android.content.Intent(RuntimeEnvironment.getApplication(), InitialActivity::class.java)
        uri?.let { launch.setAction(android.content.Intent.ACTION_VIEW).data = android.net.Uri.parse(it) }
        val initial = Robolectric.buildActivity(InitialActivity::class.java, launch).setup().get()
        idle()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(initial).nextStartedActivity).setup().get()
            .also { settle(1500) }
    }

    /** Lets background work post back, then runs a frame so lists lay out their rows. */
    fun settle(millis: Long = 800) {
        idle(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        idle(100)
    }

    fun MainActivity.click(id: Int) { findViewById<View>(id).performClick(); settle() }

    fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    fun MainActivity.back() { onBackPressedDispatcher.onBackPressed(); settle() }

    fun MainActivity.rows(id: Int) = findViewById<RecyclerView>(id).let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)) } }

    /** Taps the positive word of the latest dialog. */
    fun confirm() { ShadowDialog.getLatestDialog().findViewById<View>(R.id.centeredSimpleDialogPositiveTextView).performClick(); settle() }
}
