package com.velvemex.nkenne

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvemex.nkenne.activities.main.MainActivity
import com.velvemex.nkenne.fragments.main.MainFragment
import com.velvemex.nkenne.room.LessonDao
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.time.Duration

class LessonsTest : AppTest() {

    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /** The pager page (a SingleInnerLessonFragment's card) of the lesson with this title. */
    private fun MainActivity.page(title: String): View {
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        return window.decorView.all().first { it.id == R.id.fragment_single_inner_lesson_top_root_layout && title in texts(it) }
    }

    private fun View.locked() = findViewById<View>(R.id.fragment_single_inner_lesson_locked_layout).isShown

    private fun serverLesson(id: Long) = URL(server.baseUrl + "lesson/GetLessonById?id=$id&appUserId=21").readText()

    private fun confirmDialog() {
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.centeredSimpleDialogPositiveTextView).performClick(); idle(1500)
    }

    @Test
    fun theChosenLanguagesLessonsShowTheNextOneLockedAndThePremiumOneLockedUnpaid() {
        val activity = openMain()
        assertTrue(texts(activity).containsAll(listOf("Yoruba", "Greetings in Yoruba", "Counting to ten", "My family", "Yoruba tutor")))
        assertFalse(activity.page("Greetings in Yoruba").locked())
        assertTrue(activity.page("Counting to ten").locked())
        val premium = activity.page("My family")
        assertTrue(premium.locked())
        assertEquals(activity.getString(R.string.this_lesson_is_locked),
            premium.findViewById<android.widget.TextView>(R.id.fragment_single_inner_lesson_locked_text_view).text.toString())

        // The store answers unpaid: tapping the premium lesson opens nothing, its button leads to the trial.
        (premium.parent as View).performClick(); idle(500)
        assertEquals(R.id.main_navigation_id, activity.navController.currentDestination!!.id)
        premium.findViewById<View>(R.id.fragment_single_inner_lesson_buy_subscription_button).performClick(); idle(500)
        assertEquals(R.id.trial_fragment_navigation_id, activity.navController.currentDestination!!.id)
    }

    @Test
    fun aLessonPlayedToItsEndIsSavedAndUnlocksTheNextButNotThePremiumOne() {
        val activity = openMain()
        openInPanel(activity, 0)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.mainFragment().panelState)
        val completed = """"isCompleted":1"""
        playingAtRealPace {
            panel().findViewById<View>(R.id.fragment_lesson_play_pause_image_view).performClick(); idle(500)
            // The app saves the play time every six seconds of playing.
            repeat(20) { if (completed !in serverLesson(101)) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1)); idle(100) } }
        }
        idle(1500)
        assertTrue(completed in serverLesson(101))
        val list = activity.findViewById<RecyclerView>(R.id.fragment_all_lesson_recycler_view)
        fun locked(position: Int) = list.run { tapItem(-1); findViewHolderForAdapterPosition(position)!!.itemView }
            .findViewById<View>(R.id.single_list_item_language_lesson_is_lesson_locked_layout).visibility == View.VISIBLE
        assertFalse(locked(1))
        assertTrue(locked(2))

        // Closing the panel leaves the lesson in the mini player.
        panel().findViewById<View>(R.id.fragment_lesson_back_image_view).performClick(); idle()
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.mainFragment().panelState)
        assertTrue("Greetings in Yoruba" in texts(activity.findViewById(R.id.miniPlayerFragment)))
    }

    @Test
    fun aLessonOpensInClassicAndDrivingModesAndTheLanguageSwitchShowsTheOthersLessons() {
        val activity = openMain()
        (activity.page("Greetings in Yoruba").parent as View).performClick(); idle(1500)
        assertEquals(R.id.lesson_detail_navigation_id, activity.navController.currentDestination!!.id)
        assertTrue(texts(activity).containsAll(listOf("Lesson 1", "Greetings in Yoruba", "Classic mode", "Driving mode")))
        activity.findViewById<View>(R.id.fragment_lesson_detail_driving_mode_text_view).performClick(); idle()
        assertTrue(activity.findViewById<View>(R.id.fragment_lesson_detail_driving_mode_play_pause_image_view).isShown)
        activity.findViewById<View>(R.id.fragment_lesson_detail_back_image_view).performClick(); idle()

        activity.findViewById<View>(R.id.fragment_lesson_selected_language_image_view).performClick(); idle(1000)
        val sheet = ShadowDialog.getLatestDialog()
        sheet.findViewById<RecyclerView>(R.id.custom_language_selection_sheet_recycler_view).tapItem(1); idle()
        sheet.findViewById<View>(R.id.custom_language_selection_sheet_switch_to_language_button).performClick(); idle(5000)
        assertTrue(texts(activity).containsAll(listOf("Igbo", "Greetings in Igbo", "Family in Igbo")))
    }

    @Test
    fun aDownloadedLessonIsFoundOfflineAndClearingRemovesItsFileAndRow() {
        val activity = openMain()
        openInPanel(activity, 0)
        panel().findViewById<View>(R.id.fragment_lesson_detail_download_image_view).performClick(); idle(5000)
        val dao = GlobalContext.get().get<LessonDao>()
        val saved = runBlocking { dao.all().first() }.single()
        assertEquals(101L, saved.id)
        val file = File(saved.audioPath!!)
        assertTrue(file.length() > 0)

        activity.mainFragment().collapsePanel(); idle()
        activity.findViewById<View>(R.id.fragment_lesson_offline_lessons_mode_text_view).performClick(); idle(1500)
        val offline = activity.findViewById<RecyclerView>(R.id.fragment_offline_lesson_recycler_view)
        assertEquals(1, offline.adapter!!.itemCount)

        activity.findViewById<View>(R.id.fragment_offline_lesson_clear_storage_text_view).performClick(); idle()
        confirmDialog()
        assertTrue(runBlocking { dao.all().first() }.isEmpty())
        assertFalse(file.exists())
        assertTrue(activity.findViewById<View>(R.id.fragment_offline_lessons_no_offline_lesson_layout).isShown)
    }
}
