/*
 * Checks where the app's start leads: through the walkthrough to the welcome screen and its login,
 * and, for a stored user, to goal setup, the language chooser or main, depending on what the
 * preferences hold. Each launch builds a fresh InitialActivity and reads the target from the
 * MainActivity intent it starts, decoded with MainActivityArgs. A last test checks the scheme of
 * the server address once the server setting is cleared.
 */
package com.velvemex.nkenne

import android.view.View
import com.google.android.material.button.MaterialButton
import com.velvemex.nkenne.activities.InitialActivity
import com.velvemex.nkenne.activities.main.MainActivity
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.data.goals.UserGoalDataModel
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import com.velvemex.nkenne.util.MainActivityArgs
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import retrofit2.Retrofit

class StartTest : AppTest() {

    @Test
    fun walkthroughLeadsToTheWelcomeScreenWhoseLoginOpensTheAuthScreen() {
        val activity = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        idle()
        val next = activity.findViewById<MaterialButton>(R.id.fragment_walk_through_get_started_button)
        // Two taps move through the walkthrough; before the third tap leaves it, the button must
        // read get started.
        next.performClick(); idle()
        next.performClick(); idle()
        assertEquals(activity.getString(R.string.get_started), next.text.toString())
        next.performClick(); idle()

        val login = activity.findViewById<View>(R.id.fragment_initial_login_button)
        assertTrue(login.isShown)
        login.performClick(); idle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, started.component!!.className)
        val args = MainActivityArgs.deserialize(started)
        // Login must open main on the auth destination with the login form chosen.
        assertEquals(R.id.fragment_auth_navigation_id, args.currentFragmentId)
        assertTrue(args.showLogin)
    }

    @Test
    fun aLoggedInUserGoesToGoalSetupThenLanguageChooserThenMain() {
        val prefs = SharedPreferenceHelper.instance(RuntimeEnvironment.getApplication())
        // A local function, so each stage launches a new activity after the preferences change.
        fun startDestination(): Int {
            val activity = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
            idle()
            return MainActivityArgs.deserialize(shadowOf(activity).nextStartedActivity).currentFragmentId
        }
        val user = User(id = 7, fullname = "Ada", email = "ada@example.com")
        runBlocking { prefs.insertUser(user) }
        // A user with no goal starts at goal setup; once a goal is set the start moves to the
        // language chooser, and with a language stored as well, to main.
        assertEquals(R.id.setYourGoalFragment_navigation_id, startDestination())

        runBlocking { prefs.insertUser(user.apply { goal = UserGoalDataModel() }) }
        assertEquals(R.id.fragment_language_chooser_page_navigation_id, startDestination())

        runBlocking { prefs.language(Language(name = "Yoruba", imagePath = null, id = 2)) }
        assertEquals(R.id.main_navigation_id, startDestination())
    }

    @Test
    fun withoutTheServerSettingTheAppReachesItsServerOverHttps() {
        // With the base URL property cleared, the Retrofit instance from Koin must have an https
        // base URL.
        System.clearProperty("nkenne.baseUrl")
        assertTrue(GlobalContext.get().get<Retrofit>().baseUrl().isHttps)
    }
}
