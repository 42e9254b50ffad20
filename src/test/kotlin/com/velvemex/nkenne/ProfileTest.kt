/*
 * Tests a signed-in learner's profile and community features against the test server: search,
 * another learner's profile with follow, review, report and block, the blocked list, editing one's
 * own profile, referrals, logout and account deletion. Most tests start, search and open the first
 * result through the helpers, then check both the screen and, through raw and post, the server's
 * own answers, so a change must reach the server and not only a label. search reuses the search
 * screen when it is already shown, so a test can search again after blocking or unblocking without
 * walking the tabs. The logout test seeds preferences, the search collection, the lesson table, a
 * download folder and a notification, then checks each one is cleared.
 */
package com.velvemex.nkenne

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import android.app.NotificationManager
import android.net.Uri
import androidx.core.app.NotificationCompat
import com.velvemex.nkenne.activities.InitialActivity
import com.velvemex.nkenne.backend.SharedWebService
import com.velvemex.nkenne.collection.UserCollection
import com.velvemex.nkenne.data.InsertForm
import com.velvemex.nkenne.data.PlayTime
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.room.LessonDao
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertNull
import org.koin.core.context.GlobalContext
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** Jobs 34-40: own profile, another learner's profile and lists, user search, blocked users, referral, settings. */
class ProfileTest : SignedInAppTest() {

    /** Community tab, members, search: the names found for [text]. */
    private fun search(text: String): List<String> {
        // findViewById returns null when the field is not on screen; only then are the three taps
        // made to reach it.
        if (activity.findViewById<View>(R.id.fragment_search_text_field) == null) {
            click(R.id.fragment_main_community_layout); click(R.id.fragment_community_all_text_view); click(R.id.searchIv)
        }
        activity.findViewById<EditText>(R.id.fragment_search_text_field).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        settle()
        // The first text of each row is taken as the learner's name.
        return rows(R.id.fragment_search_recycler_view).map { it.first() }
    }

    /**
     * Taps the list's first child view; with no results getChildAt returns null and the test fails
     * there.
     */
    private fun openFirstResult() { activity.findViewById<RecyclerView>(R.id.fragment_search_recycler_view).getChildAt(0).performClick(); settle(1500) }

    private fun block() {
        click(R.id.fragment_other_user_profile_more_horizontal_dot_image_view)
        // The block entry sits in a popup window rather than among the activity's views, so it is
        // found through the application shadow's latest popup.
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.share_report_block_popup_menu_block_user_layout).performClick()
        // Blocking asks for confirmation, which confirmDialog accepts.
        settle(); confirmDialog()
    }

    /** Taps the profile photo [photo]: the preview shows it, and its close mark goes back to the profile showing [profile]. */
    private fun previewPhoto(photo: Int, profile: Int) {
        click(photo)
        assertTrue(activity.findViewById<View>(R.id.ivProfile).isShown)
        click(R.id.ivClose)
        assertTrue(activity.findViewById<View>(profile).isShown)
    }

    /**
     * Reads a server endpoint directly, past the app, to check what the server holds.
     */
    private fun raw(path: String) = URL(server.baseUrl + path).readText()

    /**
     * Sends JSON by POST straight to the server; reading inputStream completes the request, and
     * HttpURLConnection throws there on an error status.
     */
    private fun post(path: String, json: String) = (URL(server.baseUrl + path).openConnection() as HttpURLConnection).run {
        requestMethod = "POST"; doOutput = true; setRequestProperty("Content-Type", "application/json")
        outputStream.use { it.write(json.toByteArray()) }
        inputStream.use { it.readBytes() }
    }

    @Test
    fun aLearnerFoundBySearchIsGoneFromItOnceBlocked() {
        start(); val main = activity
        // Exactly one match before blocking; after it the same query must give no names and the
        // empty-state text.
        assertEquals(listOf("Ngozi Eze"), search("ngozi"))
        openFirstResult()
        block()
        back()
        assertEquals(emptyList<String>(), search("ngozi"))
        assertTrue(main.findViewById<View>(R.id.fragment_search_no_user_text_view).isShown)
    }

    @Test
    fun followingThenUnfollowingPutsTheFollowerCountBackAndAReviewIsListed() {
        start(); val main = activity
        search("ngozi"); openFirstResult()
        previewPhoto(R.id.fragment_other_user_profile_image_view, R.id.fragment_other_user_profile_followers_text_view)
        // The count goes 2, 3, 2: the first follow tap adds one and the second takes it back.
        assertEquals("2", text(R.id.fragment_other_user_profile_followers_text_view))
        click(R.id.fragment_other_user_profile_follow_user_layout)
        assertEquals("3", text(R.id.fragment_other_user_profile_followers_text_view))
        click(R.id.fragment_other_user_profile_follow_user_layout)
        assertEquals("2", text(R.id.fragment_other_user_profile_followers_text_view))
        // The server's follower list for user 33 must keep the existing follower and must not hold
        // the signed-in learner, so the unfollow reached the server.
        assertTrue(raw("appUser/GetAllFollowers?appUserId=33").let { "Amaka" in it && "Ada" !in it })

        click(R.id.fragment_other_user_profile_add_review_button)
        // The review form is a dialog, taken as the latest one shown.
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.custom_add_review_bottom_sheet_add_review_text_field).setText("Kind and patient")
            findViewById<View>(R.id.custom_add_review_bottom_sheet_add_review_submit_review_button).performClick()
        }
        settle()
        // The review total must read 2 after adding one, and the text must be in the server's
        // record of user 33.
        assertEquals("2", text(R.id.fragment_other_user_profile_total_reviews_text_view))
        assertTrue("Kind and patient" in raw("Account/GetAppUserById?UserId=33&MyId=21"))
    }

    @Test
    fun aLearnerReportedAndBlockedCannotBeMessagedUntilUnblocked() {
        start(); val main = activity
        search("ngozi"); openFirstResult()
        click(R.id.fragment_other_user_profile_more_horizontal_dot_image_view)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.share_report_block_popup_menu_report_abuse_layout).performClick()
        settle()
        // One dialog takes the text, a reason, the block option and the submit tap, whose button
        // reuses the review sheet's id.
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.custom_report_abuse_layout_edit_text).setText("Rude messages")
            findViewById<View>(R.id.custom_report_abuse_abusive_text_view).performClick()
            findViewById<View>(R.id.custom_report_abuse_layout_block_layout).performClick()
            findViewById<View>(R.id.custom_add_review_bottom_sheet_add_review_submit_review_button).performClick()
        }
        settle()
        // Exactly one report must be stored, holding the typed text under report.
        assertEquals("Rude messages", server.store.abuseReports().single()["report"])
        // Reporting with block chosen leaves the profile showing the unblock button.
        assertTrue(main.findViewById<View>(R.id.fragment_other_user_profile_unblock_user_button).isShown)
        click(R.id.fragment_other_user_profile_message_layout)
        // While blocked, the message tap must bring up the blocked notice; after unblocking it
        // must not.
        assertTrue(main.getString(R.string.user_is_blocked_content) in texts(main))
        back()
        click(R.id.fragment_other_user_profile_unblock_user_button)
        assertFalse(main.findViewById<View>(R.id.fragment_other_user_profile_unblock_user_button).isShown)
        click(R.id.fragment_other_user_profile_message_layout)
        assertFalse(main.getString(R.string.user_is_blocked_content) in texts(main))
    }

    @Test
    fun aProfileShowsItsFollowersFollowingsAndReviews() {
        start(); val main = activity
        search("ngozi"); openFirstResult()
        click(R.id.fragment_other_profile_follower_following_review_follower_layout)
        val followers = rows(R.id.fragment_followers_recycler_view)
        // The two followers may come in either order, so each name is looked for in the texts of
        // both rows together.
        assertTrue(followers.size == 2 && "Amaka Obi" in followers[0] + followers[1] && "Bayo Musa" in followers[0] + followers[1])
        click(R.id.fragment_follower_following_review_following_parent_layout)
        assertTrue("Amaka Obi" in rows(R.id.fragment_following_recycler_view).single())
        click(R.id.fragment_follower_following_review_reviews_parent_layout)
        assertTrue(rows(R.id.fragment_reviews_recycler_view).single().contains("Patient and clear, a great language partner."))
    }

    @Test
    fun unblockingFromTheBlockedListBringsTheLearnerBackToSearch() {
        start(); val main = activity
        click(R.id.fragment_lesson_settings_image_view)
        click(R.id.fragment_setting_blocked_users_layout)
        // Exactly one learner is blocked at first; unblocking must empty the list.
        assertEquals("Bayo Musa", rows(R.id.fragments_blocked_users_recycler_view).single().first())
        main.findViewById<View>(R.id.single_blocked_user_item_unblock_layout).performClick(); settle()
        assertEquals(0, rows(R.id.fragments_blocked_users_recycler_view).size)
        // Two backs leave the blocked list and settings, so search starts without the search field
        // and walks the tabs.
        back()
        back()
        assertEquals(listOf("Bayo Musa"), search("musa"))
    }

    @Test
    fun editingTheProfileShowsTheNewNameAndPlaceOnIt() {
        start(); val main = activity
        click(R.id.fragment_main_profile_layout)
        // The own profile's photo preview must also close back to the profile.
        previewPhoto(R.id.fragment_user_profile_image_view, R.id.fragment_profile_edit_profile_layout)
        click(R.id.fragment_profile_edit_profile_layout)
        main.findViewById<EditText>(R.id.fragment_edit_profile_fullname_text_field).setText("Ada Okafor")
        // The place shown on the profile comes from the zip code field.
        main.findViewById<EditText>(R.id.fragment_edit_profile_zip_code_text_field).setText("Ibadan")
        click(R.id.fragment_edit_profile_save_button); settle()
        assertEquals("Ada Okafor", text(R.id.fragment_user_profile_name_text_view))
        assertEquals("Ibadan", text(R.id.fragment_profile_address_text_view))
        // Both changes must be stored on the server too.
        assertTrue(raw("Account/GetAppUserById?UserId=21&MyId=21").let { "Ada Okafor" in it && "Ibadan" in it })
    }

    @Test
    fun theReferralRewardCanBeClaimedOnlyAtThreeReferrals() {
        start(); val main = activity
        click(R.id.fragment_lesson_settings_image_view)
        click(R.id.fragment_setting_invite_friends_layout)
        // The invite link wraps an inner link in its link query parameter; the inner one must
        // carry the learner's id 21 as referral_code.
        val link = Uri.parse(text(R.id.fragment_invite_friends_link_text_view)).getQueryParameter("link")
        assertEquals("21", Uri.parse(link).getQueryParameter("referral_code"))
        click(R.id.fragment_share_link_invite_history_text_view)
        assertEquals("2", text(R.id.fragment_invite_history_total_referral_count_text_view))
        // At two referrals the claim button stays disabled.
        assertFalse(main.findViewById<View>(R.id.fragment_invite_history_dialog_share_button).isEnabled)

        // A new sign-up sent straight to the server with ReferralId 21 must raise the count to
        // three.
        post("Account/SignIn", """{"fullname": "Chika Obi", "email": "chika@example.com", "password": "Learner#2024", "ReferralId": 21}""")
        // The history is reopened so it reads the count again.
        back()
        click(R.id.fragment_setting_invite_friends_layout)
        click(R.id.fragment_share_link_invite_history_text_view)
        assertEquals("3", text(R.id.fragment_invite_history_total_referral_count_text_view))
        click(R.id.fragment_invite_history_dialog_share_button)
        // Claiming must add the badge both to the achievements list and to the server's referral
        // record.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.claim_reward_app_dialog_share_button).performClick(); settle(1500)
        assertTrue(rows(R.id.fragment_achievements_recycler_view).any { "Connector" in it })
        assertTrue("\"isHasReferralBadge\":true" in raw("AppUser/GetReferral?appUserId=21"))
    }

    @Test
    fun loggingOutLeavesNothingOfTheLearnerBehind() {
        start(); val main = activity
        // A search first, so the search collection holds something for logout to clear.
        search("ngozi")
        back()
        val koin = GlobalContext.get()
        // Fetches lesson 101 through the app's own web service from Koin; the cast fails the test
        // on any result but success.
        val lesson = runBlocking { (koin.get<SharedWebService>().getLessonById(101) as Result.Success).data }
        // Saved with a play time so the lesson table is not empty before logout.
        runBlocking { koin.get<LessonDao>().insert(lesson.apply { playTime = PlayTime(30, 0) }) }
        val downloads = File(main.filesDir, "downloaded_lessons").apply { mkdirs(); resolve("101.wav").writeText("audio") }
        val notifications = main.getSystemService(NotificationManager::class.java)
        // A posted notification with id 7, which logout must also remove.
        notifications.notify(7, NotificationCompat.Builder(main, "lessons").setSmallIcon(R.mipmap.ic_launcher).build())

        click(R.id.fragment_main_lessons_layout)
        click(R.id.fragment_lesson_settings_image_view)
        click(R.id.fragment_setting_about_us_layout)
        // The about page is opened and left on the way, its destination checked through the nav
        // controller.
        assertEquals(R.id.about_us_navigation_id, main.navController.currentDestination!!.id)
        back()
        click(R.id.fragment_setting_logout_layout)
        confirmDialog(); settle(1500)
        runBlocking {
            // Each store seeded above must now be empty: the user and language preferences, the
            // searches and the lesson table.
            assertNull(prefs.user()); assertNull(prefs.language())
            assertTrue(koin.get<UserCollection>().get(InsertForm.Search).isEmpty())
            assertTrue(koin.get<LessonDao>().all().first().isEmpty())
        }
        assertFalse(downloads.exists())
        assertTrue(shadowOf(notifications).allNotifications.isEmpty())
        // Logout must start the initial activity and finish this one.
        assertEquals(InitialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
        assertTrue(main.isFinishing)
    }

    @Test
    fun deletingTheAccountRemovesItAndLogsOut() {
        start(); val main = activity
        click(R.id.fragment_lesson_settings_image_view)
        click(R.id.fragment_setting_account_delete_layout)
        confirmDialog(); settle(1500)
        // The server must no longer find the deleted user.
        assertTrue("User not found" in raw("Account/GetAppUserById?UserId=21&MyId=21"))
        assertNull(runBlocking { prefs.user() })
        assertEquals(InitialActivity::class.java.name, shadowOf(main).nextStartedActivity.component!!.className)
    }
}
