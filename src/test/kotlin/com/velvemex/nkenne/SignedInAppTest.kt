package com.velvemex.nkenne

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.activities.InitialActivity
import com.velvemex.nkenne.activities.main.MainActivity
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.data.goals.UserGoalDataModel
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import java.net.URL
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonObject
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** A returning user (seeded in the server stand-in) on the main screen, as the app starts them. */
abstract class SignedInAppTest : AppTest() {
    lateinit var activity: MainActivity

    fun start(id: Long = 21, name: String = "Ada Learner") {
        val prefs = SharedPreferenceHelper.instance(RuntimeEnvironment.getApplication())
        runBlocking {
            prefs.insertUser(User(id = id, fullname = name, isSupport = id == 70L).apply { goal = UserGoalDataModel() })
            prefs.language(Language(name = "Yoruba", imagePath = null, id = 2))
        }
        prefs.userHaveSeenTutorLayout()
        // The host plays the app's click sounds (raw resources) as short media.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val initial = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        activity = Robolectric.buildActivity(MainActivity::class.java, shadowOf(initial).nextStartedActivity).setup().get()
        idle(1000)
    }

    fun click(id: Int, root: View = activity.window.decorView) { root.findViewById<View>(id).performClick(); idle(1000) }

    /** The shown row of [list] whose texts hold [text], scrolling to it. */
    fun row(list: Int, text: String): View {
        val rv = activity.findViewById<RecyclerView>(list)
        for (i in 0 until rv.adapter!!.itemCount) {
            rv.scrollToPosition(i); idle(100)
            val view = rv.findViewHolderForAdapterPosition(i)?.itemView ?: continue
            if (texts(view).any { text in it }) return view
        }
        throw AssertionError("No row with '$text' in ${texts(rv)}")
    }

    fun waitFor(what: String, ok: () -> Boolean) { repeat(50) { if (ok()) return; idle(100) }; throw AssertionError("No $what") }

    /** The showing dialog or sheet, else the activity. */
    fun screen(): View = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.window?.decorView ?: activity.window.decorView

    /** Clicks the view showing [text] (or its clickable parent) on the current screen. */
    fun tap(text: String, root: View = screen()) {
        var view = find(root, text) ?: throw AssertionError("No '$text' in ${texts(root)}")
        while (!view.hasOnClickListeners()) view = view.parent as View
        view.performClick(); idle(1000)
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }

    fun type(id: Int, text: String) { screen().findViewById<TextView>(id).text = text; idle(200) }

    fun destination() = activity.findNavController(R.id.activity_main_nav_host_fragment).currentDestination!!.id

    fun api(path: String): JsonObject = Json.parseToJsonElement(URL(server.baseUrl + path).readText()).jsonObject
}
