package com.velvemex.nkenne

import android.app.Dialog
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.activities.InitialActivity
import com.velvemex.nkenne.activities.main.MainActivity
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.data.goals.UserGoalDataModel
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import java.net.URL
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** Jobs 34-38: own profile, another learner's profile, their lists, user search, blocked users. */
class ProfileTest : AppTest() {

    /** Robolectric's media player plays the tap feedback sound as a short silence. */
    @Before
    fun sounds() = ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(100, 0) }

    /** Ada (seed user 21), who has set her goal and language, opened the way InitialActivity opens her. */
    private fun startMain(): MainActivity {
        val prefs = SharedPreferenceHelper.instance(RuntimeEnvironment.getApplication())
        runBlocking {
            prefs.insertUser(User(id = 21, fullname = "Ada Learner", email = "ada@example.com", goal = UserGoalDataModel()))
            prefs.language(Language(name = "Yoruba", imagePath = null, id = 2))
            prefs.userHaveSeenTutorLayout()
        }
        val initial = Robolectric.buildActivity(InitialActivity::class.java).setup().get()
        idle()
        return Robolectric.buildActivity(MainActivity::class.java, shadowOf(initial).nextStartedActivity).setup().get()
            .also { settle(1500) }
    }

    /** Lets background work post back, then runs a frame so lists lay out their rows. */
    private fun settle(millis: Long = 800) {
        idle(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        idle(100)
    }

    private fun MainActivity.click(id: Int) { findViewById<View>(id).performClick(); settle() }

    private fun MainActivity.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun confirm() { ShadowDialog.getLatestDialog().findViewById<View>(R.id.centeredSimpleDialogPositiveTextView).performClick(); settle() }

    private fun MainActivity.rows(id: Int) = findViewById<RecyclerView>(id).let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)) } }

    /** Community tab, members, search: the names found for [text]. */
    private fun MainActivity.search(text: String): List<String> {
        if (findViewById<View>(R.id.fragment_search_text_field) == null) {
            click(R.id.fragment_main_community_layout); click(R.id.fragment_community_all_text_view); click(R.id.searchIv)
        }
        findViewById<EditText>(R.id.fragment_search_text_field).apply { setText(text); onEditorAction(EditorInfo.IME_ACTION_SEARCH) }
        settle()
        return rows(R.id.fragment_search_recycler_view).map { it.first() }
    }

    private fun MainActivity.openFirstResult() { findViewById<RecyclerView>(R.id.fragment_search_recycler_view).getChildAt(0).performClick(); settle(1500) }

    private fun MainActivity.block() {
        click(R.id.fragment_other_user_profile_more_horizontal_dot_image_view)
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView
            .findViewById<View>(R.id.share_report_block_popup_menu_block_user_layout).performClick()
        settle(); confirm()
    }

    private fun api(path: String) = URL(server.baseUrl + path).readText()

    @Test
    fun aLearnerFoundBySearchIsGoneFromItOnceBlocked() {
        val main = startMain()
        assertEquals(listOf("Ngozi Eze"), main.search("ngozi"))
        main.openFirstResult()
        main.block()
        main.onBackPressedDispatcher.onBackPressed(); settle()
        assertEquals(emptyList<String>(), main.search("ngozi"))
        assertTrue(main.findViewById<View>(R.id.fragment_search_no_user_text_view).isShown)
    }

    @Test
    fun followingThenUnfollowingPutsTheFollowerCountBackAndAReviewIsListed() {
        val main = startMain()
        main.search("ngozi"); main.openFirstResult()
        assertEquals("2", main.text(R.id.fragment_other_user_profile_followers_text_view))
        main.click(R.id.fragment_other_user_profile_follow_user_layout)
        assertEquals("3", main.text(R.id.fragment_other_user_profile_followers_text_view))
        main.click(R.id.fragment_other_user_profile_follow_user_layout)
        assertEquals("2", main.text(R.id.fragment_other_user_profile_followers_text_view))
        assertTrue(api("appUser/GetAllFollowers?appUserId=33").let { "Amaka" in it && "Ada" !in it })

        main.click(R.id.fragment_other_user_profile_add_review_button)
        ShadowDialog.getLatestDialog().apply {
            findViewById<EditText>(R.id.custom_add_review_bottom_sheet_add_review_text_field).setText("Kind and patient")
            findViewById<View>(R.id.custom_add_review_bottom_sheet_add_review_submit_review_button).performClick()
        }
        settle()
        assertEquals("2", main.text(R.id.fragment_other_user_profile_total_reviews_text_view))
        assertTrue("Kind and patient" in api("Account/GetAppUserById?UserId=33&MyId=21"))
    }

    @Test
    fun aBlockedLearnerCannotBeMessagedUntilUnblocked() {
        val main = startMain()
        main.search("ngozi"); main.openFirstResult()
        main.block()
        assertTrue(main.findViewById<View>(R.id.fragment_other_user_profile_unblock_user_button).isShown)
        main.click(R.id.fragment_other_user_profile_message_layout)
        assertTrue(main.getString(R.string.user_is_blocked_content) in texts(main))
        main.onBackPressedDispatcher.onBackPressed(); settle()
        main.click(R.id.fragment_other_user_profile_unblock_user_button)
        assertFalse(main.findViewById<View>(R.id.fragment_other_user_profile_unblock_user_button).isShown)
        main.click(R.id.fragment_other_user_profile_message_layout)
        assertFalse(main.getString(R.string.user_is_blocked_content) in texts(main))
    }

    @Test
    fun aProfileShowsItsFollowersFollowingsAndReviews() {
        val main = startMain()
        main.search("ngozi"); main.openFirstResult()
        main.click(R.id.fragment_other_profile_follower_following_review_follower_layout)
        val followers = main.rows(R.id.fragment_followers_recycler_view)
        assertTrue(followers.size == 2 && "Amaka Obi" in followers[0] + followers[1] && "Bayo Musa" in followers[0] + followers[1])
        main.click(R.id.fragment_follower_following_review_following_parent_layout)
        assertTrue("Amaka Obi" in main.rows(R.id.fragment_following_recycler_view).single())
        main.click(R.id.fragment_follower_following_review_reviews_parent_layout)
        assertTrue(main.rows(R.id.fragment_reviews_recycler_view).single().contains("Patient and clear, a great language partner."))
    }

    @Test
    fun unblockingFromTheBlockedListBringsTheLearnerBackToSearch() {
        val main = startMain()
        main.click(R.id.fragment_lesson_settings_image_view)
        main.click(R.id.fragment_setting_blocked_users_layout)
        assertEquals("Bayo Musa", main.rows(R.id.fragments_blocked_users_recycler_view).single().first())
        main.findViewById<View>(R.id.single_blocked_user_item_unblock_layout).performClick(); settle()
        assertEquals(0, main.rows(R.id.fragments_blocked_users_recycler_view).size)
        main.onBackPressedDispatcher.onBackPressed(); settle()
        main.onBackPressedDispatcher.onBackPressed(); settle()
        assertEquals(listOf("Bayo Musa"), main.search("musa"))
    }

    @Test
    fun editingTheProfileShowsTheNewNameAndPlaceOnIt() {
        val main = startMain()
        main.click(R.id.fragment_main_profile_layout)
        main.click(R.id.fragment_profile_edit_profile_layout)
        main.findViewById<EditText>(R.id.fragment_edit_profile_fullname_text_field).setText("Ada Okafor")
        main.findViewById<EditText>(R.id.fragment_edit_profile_zip_code_text_field).setText("Ibadan")
        main.click(R.id.fragment_edit_profile_save_button); settle()
        assertEquals("Ada Okafor", main.text(R.id.fragment_user_profile_name_text_view))
        assertEquals("Ibadan", main.text(R.id.fragment_profile_address_text_view))
        assertTrue(api("Account/GetAppUserById?UserId=21&MyId=21").let { "Ada Okafor" in it && "Ibadan" in it })
    }
}
