package com.velvemex.nkenne

import android.app.Activity
import android.content.Intent
import android.util.Base64
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.facebook.AccessToken
import com.facebook.AccessTokenSource
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.google.android.gms.auth.api.signin.GoogleSignInAccount
import com.google.android.gms.common.api.Scope
import com.velvemex.nkenne.activities.InitialActivity
import com.velvemex.nkenne.activities.main.MainActivity
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import java.net.URL
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Sign-up, account setup, goals, language choice, login, password reset and social sign-in. */
class AccountTest : AppTest() {

    private val prefs get() = SharedPreferenceHelper.instance(RuntimeEnvironment.getApplication())

    /** From the launcher through the walkthrough (when shown) to the welcome screen's login or sign-up button. */
    private fun openAuth(login: Boolean): MainActivity {
        val initial = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        idle()
        while (true) initial.findViewById<View>(R.id.fragment_walk_through_get_started_button)?.performClick()?.also { idle() } ?: break
        initial.click(if (login) R.id.fragment_initial_login_button else R.id.fragment_initial_signup_button)
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(initial).nextStartedActivity).setup().get()
            .also { idle(); it.click(R.id.fragment_auth_credential_text_layout) }
    }

    private fun Activity.click(id: Int) { findViewById<View>(id).performClick(); idle(500) }
    private fun Activity.type(id: Int, text: String) = findViewById<EditText>(id).setText(text)
    private fun Activity.shown(id: Int) = findViewById<View>(id).isShown
    private fun MainActivity.at() = findViewById<View>(R.id.activity_main_nav_host_fragment).findNavController().currentDestination!!.id

    /** Lays the list out and clicks the row at [position], or its [child] view. */
    private fun Activity.pick(list: Int, position: Int, child: Int = View.NO_ID) {
        val rv = findViewById<RecyclerView>(list).apply { measure(0, 0); layout(0, 0, 1000, 3000) }
        rv.findViewHolderForAdapterPosition(position)!!.itemView.let { if (child == View.NO_ID) it else it.findViewById(child) }.performClick()
        idle()
    }

    private fun dialogText() = texts(ShadowDialog.getLatestDialog().window!!.decorView)
    private fun confirmDialog() { ShadowDialog.getLatestDialog().findViewById<View>(R.id.centeredSimpleDialogPositiveTextView).performClick(); idle(1000) }

    private fun MainActivity.login(email: String, password: String) {
        type(R.id.fragment_login_email_text_field, email)
        type(R.id.fragment_login_password_text_field, password)
        click(R.id.fragment_sign_in_button)
    }

    /** The goal wizard: minutes, reminder days (none: skipped), age, education, reason; it creates the goal. */
    private fun MainActivity.setGoal(minutes: Int, days: List<Int>) {
        click(listOf(10 to R.id.cl_clock_1, 20 to R.id.cl_clock_2, 30 to R.id.cl_clock_3, 60 to R.id.cl_clock_4).toMap().getValue(minutes))
        click(R.id.continueBtn)
        days.forEach { pick(R.id.daysRv, it, R.id.ic_selector) }
        click(if (days.isEmpty()) R.id.skipBtn else R.id.continueBtn)
        repeat(3) { pick(R.id.ageRv, 1); click(R.id.continueBtn) }
        idle(1000)
    }

    /** Settings, as the profile tab opens it (the main screen is not part of these jobs). */
    private fun MainActivity.openSettings() {
        findViewById<View>(R.id.activity_main_nav_host_fragment).findNavController().navigate(R.id.settings_navigation_id)
        idle()
    }

    @Test
    fun aNewAccountIsSetUpGivenAGoalAndLogsInAgainWithItsPasswordOnly() {
        var main = openAuth(login = false)
        main.type(R.id.fragment_signup_fullname_text_field, "Bola Ade")
        main.type(R.id.fragment_signup_email_text_field, "bola@example.com")
        main.type(R.id.fragment_signup_password_text_field, "Secret#2024")
        main.click(R.id.fragment_sign_up_button)
        assertTrue(texts(main).contains(main.getString(R.string.thanks_for_joining_nkenne, "Bola Ade")))

        main.click(R.id.fragment_account_created_setup_button)
        main.pick(R.id.fragment_account_setup_language_selection_recycler_view, 0)
        main.click(R.id.fragment_account_setup_language_selection_continue_button)
        main.pick(R.id.fragment_account_setup_language_learn_recycler_view, 1)
        main.click(R.id.fragment_account_setup_language_learn_continue_button)
        main.type(R.id.fragment_account_setup_interest_text_field, "Music")
        main.click(R.id.fragment_account_setup_interest_continue_button)
        main.type(R.id.fragment_account_setup_purpose_text_field, "Family")
        main.click(R.id.fragment_account_setup_purpose_continue_button)
        main.type(R.id.fragment_account_setup_zip_code_text_field, "10001")
        main.click(R.id.fragment_account_setup_zip_code_continue_button)
        main.click(R.id.fragment_account_setup_final_step_start_learning_button)
        main.setGoal(20, days = listOf(0, 2))

        assertEquals(R.id.fragment_language_chooser_page_navigation_id, main.at())

        main.openSettings()
        main.click(R.id.fragment_setting_logout_layout)
        confirmDialog()
        assertNull(runBlocking { prefs.user() })
        assertEquals(InitialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)

        main = openAuth(login = true)
        main.login("bola@example.com", "Secret#2025")
        assertTrue(texts(main).contains("Invalid email or password"))
        main.login("bola@example.com", "Secret#2024")
        assertEquals(R.id.fragment_language_chooser_page_navigation_id, main.at())
        // What the server kept of the setup and the goal, as the login gives it back.
        val user = runBlocking { prefs.user() }!!
        assertEquals(listOf("English"), user.nativeLanguages.map { it.name })
        assertEquals("Igbo", user.learningLanguage?.name)
        assertEquals(20, user.goal!!.learningTime)
        assertEquals(listOf("Mon", "Wed"), user.goal!!.userGoalTimelines?.map { it?.day })

        // The chooser stores the language before it opens the main screen (not part of these jobs: not idled to).
        main.pick(R.id.fragment_language_chooser_page_recycler_view, 1)
        main.findViewById<View>(R.id.fragment_chooser_page_start_learning_button).performClick()
        Thread.sleep(300)
        assertEquals("Igbo", runBlocking { prefs.language() }?.name)
    }

    @Test
    fun loginWithoutAGoalLeadsToGoalSetupAndTheGoalIsEditedThroughTheServer() {
        val main = openAuth(login = true)
        main.login("ada@example.com", "Learner#2024")
        assertEquals(R.id.setYourGoalFragment_navigation_id, main.at())
        main.setGoal(10, days = emptyList())
        assertEquals(R.id.fragment_language_chooser_page_navigation_id, main.at())

        main.openSettings()
        main.click(R.id.fragment_setting_goal_reminder)
        main.click(R.id.cl_clock_4)
        main.pick(R.id.daysRv, 1, R.id.ic_selector)
        main.click(R.id.continueBtn)
        idle(1000)
        assertEquals(R.id.settings_navigation_id, main.at())
        var goal = runBlocking { prefs.user() }!!.goal!!
        assertEquals(60, goal.learningTime)
        assertEquals(listOf("Tue"), goal.userGoalTimelines?.map { it?.day })

        main.click(R.id.fragment_setting_goal_reminder)
        main.click(R.id.rlDelete)
        confirmDialog()
        goal = runBlocking { prefs.user() }!!.goal!!
        assertEquals(60, goal.learningTime)
        assertEquals(emptyList<Any>(), goal.userGoalTimelines)
    }

    @Test
    fun resetPasswordRefusesAnUnknownEmailAndCountsDownAfterSending() {
        val main = openAuth(login = true)
        main.click(R.id.fragment_login_forgot_password_question_mark_text_view)
        main.type(R.id.fragment_reset_password_email_text_field, "nobody@example.com")
        main.click(R.id.fragment_reset_password_send_me_link_button)
        assertTrue(main.shown(R.id.fragment_reset_password_error_text_view))
        assertFalse(main.shown(R.id.fragment_reset_password_email_sent_text_view))

        main.type(R.id.fragment_reset_password_email_text_field, "ada@example.com")
        main.click(R.id.fragment_reset_password_send_me_link_button)
        val sent = main.findViewById<TextView>(R.id.fragment_reset_password_email_sent_text_view)
        assertTrue(sent.isShown)
        assertEquals(main.getString(R.string.email_sent_content, "119"), sent.text.toString())
        assertFalse(main.findViewById<View>(R.id.fragment_reset_password_send_me_link_button).isEnabled)
        idle(2200)
        assertTrue(sent.text.toString(), listOf("117", "118").any { sent.text.contains(it) })
    }

    @Test
    fun signUpChecksItsFieldsAndRefusesAnEmailAlreadyUsed() {
        val main = openAuth(login = false)
        fun signUp(name: String, email: String, password: String): List<Boolean> {
            main.type(R.id.fragment_signup_fullname_text_field, name)
            main.type(R.id.fragment_signup_email_text_field, email)
            main.findViewById<View>(R.id.fragment_signup_password_text_field).requestFocus()
            main.type(R.id.fragment_signup_password_text_field, password)
            main.click(R.id.fragment_sign_up_button)
            return listOf(R.id.fragment_sign_up_fullname_error_text_field, R.id.fragment_sign_up_email_error_text_field,
                R.id.fragment_signup_error_text_view).map { main.shown(it) }
        }
        assertEquals(listOf(true, true, false), signUp("", "", ""))
        assertEquals(listOf(true, false, false), signUp("Bola", "bola@example.com", "Secret#2024"))
        assertEquals(listOf(false, true, false), signUp("Bola Ade", "bola@example", "Secret#2024"))
        assertEquals(listOf(false, false, false), signUp("Bola Ade", "bola@example.com", "secret"))
        assertTrue(texts(main).contains("× At least 8 characters length"))
        assertEquals(listOf(false, false, true), signUp("Bola Ade", "ADA@example.com", "Secret#2024"))
        assertEquals(R.id.fragment_signup_navigation_id, main.at())
        assertNull(runBlocking { prefs.user() })
    }

    /** An unsigned JWT carrying [claims], as an identity provider's token is shaped. */
    private fun jwt(vararg claims: Pair<String, String>) = listOf(mapOf("alg" to "none"), claims.toMap())
        .joinToString(".", postfix = ".") { Base64.encodeToString(JSONObject(it).toString().toByteArray(), Base64.URL_SAFE or Base64.NO_PADDING or Base64.NO_WRAP) }

    @Test
    fun aGoogleAccountSignsInOnceCreatedAndItsEmailCollidesThroughFacebook() {
        val main = openAuth(login = true).also { it.onBackPressed(); idle() }
        fun google(resultCode: Int, data: Intent?) {
            main.click(R.id.fragment_auth_google_layout)
            shadowOf(main).receiveResult(shadowOf(main).nextStartedActivityForResult.intent, resultCode, data)
            idle(1500)
        }
        // Google's sign-in activity comes back without an account, then with one whose ID token names the learner.
        google(Activity.RESULT_CANCELED, null)
        assertTrue(dialogText().contains(main.getString(R.string.internet_not_working)))
        ShadowDialog.getLatestDialog().dismiss()
        val idToken = jwt("sub" to "g-501", "email" to "femi@example.com", "name" to "Femi Ade")
        val account = GoogleSignInAccount.zaa("g-501", idToken, "femi@example.com", "Femi Ade", "Femi", "Ade", null, 0L, "g-501", emptySet<Scope>())
        google(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertEquals(R.id.fragment_account_created_navigation_id, main.at())
        val user = runBlocking { prefs.user() }!!
        assertEquals("femi@example.com", user.email)
        assertTrue("Femi Ade" in URL(server.baseUrl + "Account/GetAppUserById?UserId=${user.id}&MyId=${user.id}").readText())

        // Back on the auth screen: the same Google account is found, not created again.
        val nav = main.findViewById<View>(R.id.activity_main_nav_host_fragment).findNavController()
        main.runOnUiThread { nav.navigate(R.id.fragment_auth_navigation_id, bundleOf("is_for_login" to true)) }; idle()
        google(Activity.RESULT_OK, Intent().putExtra("googleSignInAccount", account))
        assertEquals(R.id.fragment_language_chooser_page_navigation_id, main.at())
        assertEquals(user.id, runBlocking { prefs.user() }!!.id)

        // Facebook: cancelled, then a login whose token names the same email meets the collision dialog.
        main.runOnUiThread { nav.navigate(R.id.fragment_auth_navigation_id, bundleOf("is_for_login" to true)) }; idle()
        fun facebook(token: String?) {
            main.click(R.id.fragment_auth_facebook_layout)
            val intent = shadowOf(main).nextStartedActivityForResult.intent
            assertEquals("com.facebook.FacebookActivity", intent.component!!.className)
            val request = intent.getBundleExtra(LoginFragment.REQUEST_KEY)!!.getParcelable<LoginClient.Request>(LoginFragment.EXTRA_REQUEST)!!
            val result = token?.let {
                LoginClient.Result.createTokenResult(request, AccessToken(it, request.applicationId, "fb-77", request.permissions,
                    null, null, AccessTokenSource.FACEBOOK_APPLICATION_WEB, null, null, null))
            }
            shadowOf(main).receiveResult(intent, if (result == null) Activity.RESULT_CANCELED else Activity.RESULT_OK,
                result?.let { Intent().putExtra(LoginFragment.RESULT_KEY, it) })
            idle(1500)
        }
        facebook(null)
        assertTrue(dialogText().contains(main.getString(R.string.operation_cancelled)))
        ShadowDialog.getLatestDialog().dismiss()
        facebook(jwt("sub" to "fb-77", "email" to "femi@example.com"))
        assertTrue(dialogText().contains(main.getString(R.string.user_collision)))
        assertNull(runBlocking { prefs.user() })
        assertEquals(R.id.fragment_auth_navigation_id, main.at())
    }
}
