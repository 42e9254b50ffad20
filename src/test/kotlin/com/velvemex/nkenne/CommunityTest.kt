package com.velvemex.nkenne

import android.Manifest
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.navigation.findNavController
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.activities.InitialActivity
import com.velvemex.nkenne.activities.main.MainActivity
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.data.goals.UserGoalDataModel
import com.velvemex.nkenne.fragments.main.community.CommunityFragment
import com.velvemex.nkenne.fragments.main.community.CommunityFragmentViewModel
import com.velvemex.nkenne.helper.SharedPreferenceHelper
import java.net.URL
import java.time.Duration
import java.util.Locale
import kotlinx.coroutines.runBlocking
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.JsonObject
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.android.viewmodel.ext.android.getViewModel
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowMediaPlayer

/** A returning user (seeded in the server stand-in) on the main screen, as the app starts them. */
abstract class SignedInAppTest : AppTest() {
    lateinit var activity: MainActivity
    lateinit var controller: ActivityController<MainActivity>

    val prefs: SharedPreferenceHelper get() = SharedPreferenceHelper.instance(RuntimeEnvironment.getApplication())

    fun start(id: Long = 21, name: String = "Ada Learner", goal: UserGoalDataModel = UserGoalDataModel(), link: Intent? = null) {
        runBlocking {
            prefs.insertUser(User(id = id, fullname = name, isSupport = id == 70L).apply { this.goal = goal })
            prefs.language(Language(name = "Yoruba", imagePath = null, id = 2))
        }
        prefs.userHaveSeenTutorLayout()
        // The host plays the app's click sounds (raw resources) as short media.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(200, 0) }
        val initial = Robolectric.buildActivity(InitialActivity::class.java, link).setup().get()
        if (link != null) idle(1000) // a link is resolved off the main thread
        controller = Robolectric.buildActivity(MainActivity::class.java, shadowOf(initial).nextStartedActivity).setup()
        activity = controller.get()
        idle(1000)
    }

    /** Lets background work post back, then runs a frame so lists lay out their rows. */
    fun settle(millis: Long = 800) {
        idle(millis)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        idle(100)
    }

    fun text(id: Int) = activity.findViewById<TextView>(id).text.toString()

    fun back() { activity.onBackPressedDispatcher.onBackPressed(); settle() }

    fun rows(id: Int) = activity.findViewById<RecyclerView>(id).let { list -> (0 until list.childCount).map { texts(list.getChildAt(it)) } }

    /** Taps the positive word of the latest dialog. */
    fun confirmDialog() { ShadowDialog.getLatestDialog().findViewById<View>(R.id.centeredSimpleDialogPositiveTextView).performClick(); settle() }

    fun click(id: Int, root: View = activity.window.decorView) { root.findViewById<View>(id).performClick(); idle(1000) }

    /** The shown row of [list] whose texts hold [text], scrolling to it. */
    fun row(list: Int, text: String): View {
        val rv = activity.findViewById<RecyclerView>(list)
        // A list filled from the server may still be empty on a loaded machine: wait up to 15 s for it.
        repeat(75) { if ((rv.adapter?.itemCount ?: 0) == 0) idle(200) }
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

class CommunityTest : SignedInAppTest() {
    private val feed = R.id.fragment_forum_community_recycler_view

    private fun community(id: Long = 21, name: String = "Ada Learner") { start(id, name); click(R.id.fragment_main_community_layout) }

    /** Presses the reaction button [id] and releases on the [index]th reaction of the popup. */
    private fun react(post: View, index: Int, id: Int = R.id.single_forum_community_post_item_reaction) {
        post.findViewById<View>(id)
            .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        idle(100)
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView as ViewGroup
        val image = (popup.getChildAt(0) as ViewGroup).getChildAt(index)
        val at = IntArray(2).also { image.getLocationOnScreen(it) }
        popup.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, at[0] + 2f, at[1] + 2f, 0))
        idle(1000)
    }

    private fun posts(viewer: Long = 21) = api("CommunityPost/GetAllPosts?Skip=0&Take=20&AppUserId=$viewer")["data"]!!.jsonArray
        .map { it.jsonObject["post"]!!.jsonObject }

    private fun reactions(postId: Long) = posts().first { it["id"].toString() == "$postId" }["reactions"]!!.jsonArray.map { it.toString() }

    private fun more(post: View) = click(R.id.single_post_item_top_view_more_option, post)

    @Test
    fun theForumListsPostsPinnedFirstAndAChangedReactionReplacesTheOldOne() {
        community()
        val texts = texts(activity.findViewById(feed))
        assertTrue(texts.indexOf("Which language should we add next?") < texts.indexOf("Listen to how we say good morning."))
        val post = row(feed, "Who else is practising")
        react(post, 0)
        assertTrue("2 Reactions" in texts(post))
        react(post, 1)
        assertTrue(texts(post).containsAll(listOf("Love", "2 Reactions")))
        assertEquals(listOf("""{"reaction":2,"appUserId":11}""", """{"reaction":2,"appUserId":21}"""), reactions(402))
        react(post, 1)
        assertEquals(listOf("""{"reaction":2,"appUserId":11}"""), reactions(402))
    }

    @Test
    fun aNewPostIsListedEditedAndOnlyItsAuthorMayDeleteIt() {
        community()
        click(R.id.createBtn)
        click(R.id.create_post_fragment_select_topic_layout)
        tap("News")
        type(R.id.fragment_create_post_whats_new_text_field, "Who is learning Igbo too?")
        click(R.id.create_post_fragment_post_button)
        val post = row(feed, "Who is learning Igbo too?")
        assertTrue("News" in texts(post))
        more(post)
        tap("Edit post")
        type(R.id.fragment_create_post_whats_new_text_field, "Who is learning Igbo too? Say hi!")
        click(R.id.create_post_fragment_post_button); idle(1000)
        assertTrue(posts().any { "Igbo too? Say hi!" in it["description"].toString() })
        more(row(feed, "Say hi!"))
        tap("Delete post")
        tap("Yes")
        assertTrue(texts(activity.findViewById(feed)).none { "Igbo too" in it })
        assertTrue(posts().none { "Igbo too" in it["description"].toString() })

        more(row(feed, "Who else is practising"))
        assertTrue("Report post" in texts(screen()) && "Delete post" !in texts(screen()))
        tap("Report post")
        waitFor("report sheet") { screen().findViewById<View>(R.id.custom_report_abuse_selected_reason_layout) != null }
        click(R.id.custom_report_abuse_selected_reason_layout, screen())
        tap("Abusive")
        type(R.id.custom_report_abuse_layout_edit_text, "Spam")
        tap("Submit report")
        assertTrue(activity.getString(R.string.your_report_successfully_submitted) in texts(activity))
    }

    @Test
    fun theAdminUnpinsPostsCreatesPollsAndMayDeleteAnyPost() {
        community(70, "Nkenne Support Team")
        more(row(feed, "Which language"))
        tap(activity.getString(R.string.unpin_post))
        assertTrue(posts(70).none { it["isPined"].toString() == "true" })
        more(row(feed, "Who else is practising"))
        tap("Delete post")
        tap("Yes")
        assertTrue(posts(70).none { it["id"].toString() == "402" })

        click(R.id.createBtn)
        click(R.id.create_post_fragment_poll_image_view)
        click(R.id.create_post_fragment_select_topic_layout)
        tap("News")
        type(R.id.fragment_create_post_whats_new_text_field, "Best time to practise?")
        val options = activity.findViewById<ViewGroup>(R.id.fragment_create_post_image_recycler_view)
        listOf("Morning", "Evening").forEachIndexed { i, option ->
            options.getChildAt(i).findViewById<TextView>(R.id.single_create_post_admin_item_design_text_input_edit_text).text = option
        }
        click(R.id.create_post_fragment_post_button)
        assertTrue(texts(row(feed, "Best time to practise?")).containsAll(listOf("Morning", "Evening")))
    }

    @Test
    fun aPollAnswerCountsOnce() {
        community()
        tap("Twi", row(feed, "Which language"))
        tap("Swahili", row(feed, "Which language"))
        val options = posts().first { it["id"].toString() == "401" }["questionOptions"]!!.jsonArray.map { it.jsonObject }
        assertEquals(listOf("100.0", "0.0", "0.0"), options.sortedByDescending { it["percentage"].toString() }.map { it["percentage"].toString() })
        assertEquals("\"Twi\"", options.first { it["isSlected"].toString() == "true" }["option"].toString())
        assertTrue("100%" in texts(row(feed, "Which language")))
    }

    @Test
    fun commentsAreAddedRepliedToWithAMentionEditedAndDeleted() {
        community()
        click(R.id.single_forum_community_post_item_comment_layout, row(feed, "Who else is practising"))
        val list = R.id.fragment_post_comment_recycler_view
        val input = R.id.fragment_post_comment_input_edit_text
        type(input, "Me too!")
        click(R.id.fragment_post_comment_send_comment_image_view)
        tap("Reply", row(list, "Keep it up"))
        assertEquals("Tolu Adebayo ", activity.findViewById<TextView>(input).text.toString())
        type(input, "Tolu Adebayo Thank you")
        click(R.id.fragment_post_comment_send_comment_image_view)
        val comments = api("CommunityPost/GetAllCommentsByPostId?Id=402")["data"]!!.jsonArray.map { it.jsonObject }
        assertEquals(listOf("Ẹ kú àárọ̀ o! Keep it up.", "Me too!"), comments.map { it["comment"]!!.toString().trim('"') })
        val reply = comments[0]["replies"]!!.jsonArray.last().jsonObject
        assertEquals("Tolu Adebayo Thank you" to "11", reply["comment"]!!.toString().trim('"') to reply["mentionUser"]!!.jsonObject["id"].toString())

        val mine = row(list, "Me too!").findViewById<View>(R.id.single_post_comment_reply_item_top_layout)
        mine.performLongClick(); idle()
        tap("Edit comment")
        mine.findViewById<TextView>(R.id.single_post_comment_item_view_comment_edit_text).text = "Me too, every day!"
        click(R.id.single_post_comment_item_view_update_btn, mine)
        assertTrue("Edited" in texts(row(list, "every day")))
        row(list, "every day").findViewById<View>(R.id.single_post_comment_reply_item_top_layout).performLongClick(); idle()
        tap("Delete comment")
        tap("Delete")
        assertTrue(texts(activity.findViewById(list)).none { "every day" in it })
        assertEquals(1, api("CommunityPost/GetAllCommentsByPostId?Id=402")["data"]!!.jsonArray.size)
    }

    @Test
    fun aSharedPostShowsTheOriginalAndCountsTheShare() {
        community()
        click(R.id.single_forum_community_post_item_share_layout_parent_view, row(feed, "Who else is practising"))
        click(R.id.fragment_share_post_select_topic_layout)
        tap("Language practicing")
        type(R.id.fragment_share_post_whats_new_text_field, "Join us!")
        click(R.id.fragment_share_post_post_button)
        assertTrue(texts(row(feed, "Join us!")).containsAll(listOf("Ada Learner", "Ben Okafor")))
        val shared = posts().first { it["id"].toString() == "402" }
        assertEquals("1", shared["shareCounts"].toString())
    }

    @Test
    fun postsAreFoundByTextAndByTopic() {
        community()
        click(R.id.fragment_forum_community_search_layout_search_post_text_view)
        val field = activity.findViewById<TextView>(R.id.fragment_search_post_text_field)
        field.text = "GREETING"
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH); idle(1000)
        val results = { texts(activity.findViewById(R.id.fragment_search_post_recycler_view)) }
        assertTrue(results().any { "Who else is practising" in it } && results().any { "one greeting at a time" in it })
        assertTrue(results().none { "Which language" in it })
        field.text = ""
        click(R.id.fragment_search_post_select_topic_layout)
        tap("News")
        assertTrue(results().any { "Which language" in it } && results().none { "greeting" in it })
    }

    @Test
    fun savedPostsListOnlySavedPostsAndMyPostsOnlyMine() {
        community()
        val saved = { api("CommunityPost/GetAllSavedPostsByUserId?Skip=0&Take=20&AppUserId=21")["data"]!!.jsonArray.size }
        more(row(feed, "Who else is practising"))
        tap("Save post")
        assertTrue(activity.getString(R.string.post_saved) in texts(activity))
        assertEquals(1, saved())
        more(row(feed, "Who else is practising"))
        tap("Unsave post")
        assertTrue(activity.getString(R.string.post_unsaved) in texts(activity))
        // The first message's time runs out while the second shows, which keeps its own time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500))
        assertTrue(activity.getString(R.string.post_unsaved) in texts(activity))
        assertEquals(0, saved())
        more(row(feed, "Who else is practising"))
        tap("Save post")
        click(R.id.fragment_main_profile_layout)
        click(R.id.fragment_user_profile_saved_posts_text_view)
        val listing = { texts(activity.findViewById(R.id.fragment_post_listing_recycler_view)) }
        row(R.id.fragment_post_listing_recycler_view, "Who else is practising")
        assertTrue(listing().none { "Which language" in it || "one greeting" in it || "good morning" in it })
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        click(R.id.fragment_user_profile_my_post_text_view)
        row(R.id.fragment_post_listing_recycler_view, "one greeting at a time")
        assertTrue(listing().none { "Who else" in it })
    }

    @Test
    fun membersListsUsersThoseFollowedAndTheSupportChatEntry() {
        community()
        click(R.id.fragment_community_all_text_view)
        val members = texts(activity.findViewById(R.id.fragment_all_community_recycler_view))
        assertTrue(members.containsAll(listOf("Ben Okafor", "Kemi Bello", "Tolu Adebayo")) && "Ada Learner" !in members)
        assertEquals(listOf("Nkenne", "Tolu"), texts(activity.findViewById(R.id.fragment_all_community_favorite_user_recycler_view)))
        tap("Chat now")
        assertEquals(R.id.trial_fragment_navigation_id, destination())
    }

    @Test
    fun nearbyShowsTheNoLocationPathThenUsersNearTheDevicesFixWithItsCity() {
        community()
        click(R.id.fragment_community_nearby_text_view)
        assertTrue(activity.getString(R.string.request_location_content) in texts(activity))
        // The user allows location in the app's settings and opens the app again, with a fix on the device that its
        // geocoder names.
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        shadowOf(app.getSystemService(LocationManager::class.java)).simulateLocation(Location(LocationManager.GPS_PROVIDER).apply { latitude = 6.45; longitude = 3.39 })
        community()
        val viewModel = activity.supportFragmentManager.fragments.flatMap { it.childFragmentManager.fragments }
            .flatMap { it.childFragmentManager.fragments }.filterIsInstance<CommunityFragment>().single().getViewModel<CommunityFragmentViewModel>()
        shadowOf(CommunityFragmentViewModel::class.java.getDeclaredField("geocoder").apply { isAccessible = true }.get(viewModel) as Geocoder)
            .setFromLocation(listOf(Address(Locale.UK).apply { locality = "Lagos"; countryName = "Nigeria" }))
        click(R.id.fragment_community_nearby_text_view)
        settle()
        assertEquals("Lagos, Nigeria", text(R.id.fragment_nearby_community_location_text_view))
        val nearby = texts(activity.findViewById(R.id.custom_user_near_you_layout_user_recycler_view))
        assertTrue(nearby.indexOf("Ben Okafor") in 0 until nearby.indexOf("Kemi Bello"))
        assertFalse(activity.findViewById<View>(R.id.no_data_ll).isShown)
        assertTrue(api("Account/GetUserLocations")["features"]!!.jsonArray.size == 3)
        click(R.id.fragment_nearby_community_expand_map_image_view)
        assertEquals(R.id.expand_map_navigation_id, destination())
    }

    @Test
    fun theImagePreviewShowsThePostReactsAndOpensCommentsAndTheAuthor() {
        community()
        val pager = row(feed, "Who else is practising").findViewById<ViewGroup>(R.id.single_post_item_bottom_view_image_slider_view_pager2)
        click(R.id.post_inner_item_image_view, pager)
        assertTrue(texts(activity).containsAll(listOf("Ben Okafor", "Language practicing", "1 Reaction")))
        react(activity.window.decorView, 2, R.id.fragment_post_images_preview_like_layout)
        assertTrue("2 Reactions" in texts(activity) && """{"reaction":3,"appUserId":21}""" in reactions(402))
        tap("Comment")
        assertTrue("Ẹ kú àárọ̀ o! Keep it up." in texts(activity))
        activity.onBackPressedDispatcher.onBackPressed(); idle()
        click(R.id.fragment_post_images_preview_user_layout)
        assertEquals(R.id.other_user_profile_navigation_id, destination())
    }
}
