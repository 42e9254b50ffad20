/*
 * Robolectric tests of the lesson screens, run against the stub server that `server` holds. Each
 * test opens the main activity, taps views by id, waits on the main looper, and then checks what
 * it sees. The checks cover shown texts, the navigation destination, the lesson record the server
 * returns and the rows saved through the Koin-provided `LessonDao`. Sound is measured as the bytes
 * written to the shadowed audio output, which a class-level listener counts into `played` during
 * each test. The private helpers wrap the lookups that the tests repeat: pages, lists, server
 * lessons, dialog confirmation and saved rows.
 */
package com.velvemex.nkenne

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvemex.nkenne.activities.main.MainActivity
import com.velvemex.nkenne.room.LessonDao
import com.velvemex.nkenne.stubserver.NkenneStubServer
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.koin.core.context.GlobalContext
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowAudioTrack
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.URL
import java.time.Duration

/**
 * With RealTimeAudioTrack, lesson audio advances only as the main looper's clock does, so `tick`
 * and the forward button decide how far a lesson has played.
 */
@Config(shadows = [RealTimeAudioTrack::class])
class LessonsTest : SignedInAppTest() {

    /** Bytes of sound the app has sent to the audio output. */
    private var played = 0
    /**
     * Each write adds its byte count, so `played > 0` only shows that some sound reached the
     * output after the last reset.
     */
    private val output = ShadowAudioTrack.OnAudioDataWrittenListener { _, bytes, _ -> played += bytes.size }
    /**
     * The listener is added through the class, not an instance, so it has to be added before each
     * test and removed after it.
     */
    @Before fun listen() = ShadowAudioTrack.addAudioDataListener(output)
    /**
     * Without the removal, the listener would keep counting into a finished test's field and would
     * add up across tests.
     */
    @After fun stopListening() { ShadowAudioTrack.removeAudioDataListener(output); forgetPreferences() }

    /**
     * A lazy depth-first walk that yields the view before its children. For a group holding two
     * TextViews it yields the group, then the first text view, then the second.
     */
    private fun View.all(): Sequence<View> =
        sequenceOf(this) + ((this as? ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { g.getChildAt(it).all() } } ?: emptySequence())

    /** The pager page (a SingleInnerLessonFragment's card) of the lesson with this title. */
    private fun MainActivity.page(title: String): View {
        // Three 50 ms steps of the main clock let the pager lay out its pages before the search.
        // `first` throws when no page has the title, which fails the test.
        repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50)) }
        // Every page shares the same root id, so the title is what picks out one page.
        return window.decorView.all().first { it.id == R.id.fragment_single_inner_lesson_top_root_layout && title in texts(it) }
    }

    /**
     * `isShown` is true only when the view and all its ancestors are visible and attached, so a
     * lock inside an off-screen page does not count.
     */
    private fun View.locked() = findViewById<View>(R.id.fragment_single_inner_lesson_locked_layout).isShown
    private fun MainActivity.list(id: Int) = findViewById<RecyclerView>(id)
    /**
     * Reads the raw JSON of the lesson as the server now holds it. User 21 is the same learner
     * whose account the shell tests query.
     */
    private fun serverLesson(id: Long) = URL(server.baseUrl + "lesson/GetLessonById?id=$id&appUserId=21").readText()
    /**
     * Taps the positive button of the last dialog shown, which is the confirmation raised by
     * delete and clear storage, then waits the default 1500 ms.
     */
    private fun confirm() = click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.centeredSimpleDialogPositiveTextView)
    /**
     * Looked up in the global Koin context on each use, so the tests read through the same DAO the
     * running app writes with.
     */
    private val dao get() = GlobalContext.get().get<LessonDao>()
    /**
     * Takes the first emission of the DAO's flow, which is a snapshot of the rows saved at that
     * moment.
     */
    private fun saved() = runBlocking { dao.all().first() }

    @Test
    fun theChosenLanguagesLessonsShowTheNextOneLockedAndThePremiumOneLockedUnpaid() {
        // The default five-second wait lets the lessons load before anything is checked.
        val activity = open()
        // The screen names the chosen language, its three lessons and the tutor entry.
        assertTrue(texts(activity).containsAll(listOf("Yoruba", "Greetings in Yoruba", "Counting to ten", "My family", "Yoruba tutor")))
        // The first lesson is open, the next stays locked until the first is finished, and the
        // premium lesson is locked as well.
        assertFalse(activity.page("Greetings in Yoruba").locked())
        assertTrue(activity.page("Counting to ten").locked())
        val premium = activity.page("My family")
        assertTrue(premium.locked())
        assertEquals(activity.getString(R.string.this_lesson_is_locked),
            premium.findViewById<TextView>(R.id.fragment_single_inner_lesson_locked_text_view).text.toString())
        // The store answers unpaid: tapping the premium lesson opens nothing, its button leads to the trial.
        (premium.parent as View).performClick(); idle(500)
        // The destination stays on the main screen, which confirms that tapping the premium lesson
        // opened nothing.
        assertEquals(R.id.main_navigation_id, destination())
        click(premium, R.id.fragment_single_inner_lesson_buy_subscription_button, 500)
        assertEquals(R.id.trial_fragment_navigation_id, destination())
    }

    @Test
    fun aLessonPlayedToItsEndIsSavedAndUnlocksTheNextButNotThePremiumOne() {
        // Covers one full pass: playing, the periodic save, completion on the server and the
        // unlock in the list.
        val activity = open()
        openInPanel(activity, 0)
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.mainFragment().panelState)
        // Starts playback in the expanded panel, then waits 500 ms.
        click(panel(), R.id.fragment_lesson_play_pause_image_view, 500)
        // The app saves the play time every six seconds of playing, as finished in the last two minutes.
        tick(7)
        // After seven seconds a save has reached the server, but the lesson is not yet marked
        // complete.
        assertTrue(serverLesson(101).contains(""""isCompleted":0"""))
        // Thirteen taps of the ten-second skip move the position 130 s ahead. The next `tick(7)`
        // gives the six-second save another run from there.
        repeat(13) { panel().findViewById<View>(R.id.fragment_lesson_forward_ten_image_view).performClick() }
        tick(7); idle(1000)
        assertTrue(serverLesson(101).contains(""""isCompleted":1"""))
        val list = activity.list(R.id.fragment_all_lesson_recycler_view)
        // `tapItem(-1)` only lays the list out, so that holders exist to look up. The check reads
        // the lock layout's own visibility.
        fun locked(position: Int) = list.run { tapItem(-1); findViewHolderForAdapterPosition(position)!!.itemView }
            .findViewById<View>(R.id.single_list_item_language_lesson_is_lesson_locked_layout).visibility == View.VISIBLE
        // The lesson after the finished one is now unlocked, while the premium lesson at position
        // 2 stays locked.
        assertFalse(locked(1))
        assertTrue(locked(2))
        // Back closes the panel, leaving the lesson in the mini player.
        activity.onBackPressedDispatcher.onBackPressed(); idle(300)
        // Back collapses the bottom sheet rather than leaving the screen.
        assertEquals(BottomSheetBehavior.STATE_COLLAPSED, activity.mainFragment().panelState)
        assertTrue("Greetings in Yoruba" in texts(activity.findViewById(R.id.miniPlayerFragment)))
    }

    @Test
    fun theLanguageSwitchShowsTheOthersLessonsWhichOpenInClassicAndDrivingModesAndLeadToPractice() {
        val activity = open()
        val screen = activity.window.decorView
        // Opens the language selection sheet and waits a second for it to show.
        click(screen, R.id.fragment_lesson_selected_language_image_view, 1000)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // Picks the second language in the sheet. The switch then gets five seconds to load that
        // language's lessons.
        sheet.findViewById<RecyclerView>(R.id.custom_language_selection_sheet_recycler_view).tapItem(1); idle()
        click(sheet, R.id.custom_language_selection_sheet_switch_to_language_button, 5000)
        assertTrue(texts(activity).containsAll(listOf("Igbo", "Greetings in Igbo", "Family in Igbo")))

        (activity.page("Greetings in Igbo").parent as View).performClick(); idle(1500)
        // As in the premium case, the tap goes to the page's parent. For a free lesson it opens
        // the lesson detail.
        assertEquals(R.id.lesson_detail_navigation_id, destination())
        assertTrue(texts(activity).containsAll(listOf("Lesson 1", "Greetings in Igbo", "Classic mode", "Driving mode")))
        // Driving mode shows its own play button. Switching back to classic mode brings back the
        // classic mode's practice link.
        click(screen, R.id.fragment_lesson_detail_driving_mode_text_view, 300)
        assertTrue(activity.findViewById<View>(R.id.fragment_lesson_detail_driving_mode_play_pause_image_view).isShown)
        click(screen, R.id.fragment_lesson_detail_classic_mode_text_view, 300)
        click(screen, R.id.fragment_lesson_detail_classic_mode_see_all_practices)
        assertEquals(R.id.practice_navigation_id, destination())
        click(screen, R.id.fragment_practice_flash_card_layout, 1000)
        // The flash card choice raises a calendar sheet, and its start button leads to the flash
        // card chooser.
        click(ShadowDialog.getLatestDialog().window!!.decorView, R.id.custom_calendar_sheet_view_start_button, 3000)
        assertEquals(R.id.flash_card_chooser_navigation_id, destination())
    }

    /** Downloads the first lesson from the player panel and returns to the offline lessons. */
    private fun MainActivity.downloadFirstAndGoOffline(): File {
        // Opens the first lesson in the player panel and waits five seconds for its download.
        openInPanel(this, 0)
        click(panel(), R.id.fragment_lesson_detail_download_image_view, 5000)
        // `single()` requires exactly one saved row, and its audio path has to point to a real
        // non-empty file.
        val file = File(saved().single().audioPath!!)
        assertTrue(file.length() > 0)
        // The panel is collapsed so that the offline mode switch under it can be tapped.
        mainFragment().collapsePanel(); idle()
        click(window.decorView, R.id.fragment_lesson_offline_lessons_mode_text_view)
        return file
    }

    @Test
    fun aDownloadedLessonPlaysFromItsFileWithoutNetworkAndCanBeDeleted() {
        // Downloads the lesson while the server is up, then stops the server so that the next
        // start has no network.
        val file = open().downloadFirstAndGoOffline()
        server.stop()
        try {
            val activity = open()
            assertTrue(activity.findViewById<View>(R.id.fragment_all_lessons_no_internet_connection_layout).isShown)
            // The activity's media source is the downloaded file's path, not a server URL.
            assertEquals(file.path, activity.viewModel.mediaUrl)
            click(activity.window.decorView, R.id.fragment_lesson_offline_lessons_mode_text_view)
            val offline = activity.list(R.id.fragment_offline_lesson_recycler_view)
            // Tapping the offline row still opens the player panel.
            offline.tapItem(0); idle(1000)
            assertEquals(BottomSheetBehavior.STATE_EXPANDED, activity.mainFragment().panelState)
            // Deletes the row's download and confirms the dialog, after which no row is left.
            click(offline.findViewHolderForAdapterPosition(0)!!.itemView, R.id.single_inner_lesson_item_view_delete_image_view, 300)
            confirm()
            assertTrue(saved().isEmpty())
        } finally {
            // Runs even when an assertion fails, so later tests get a live server as a new
            // instance in `server`.
            server = NkenneStubServer.start()
        }
    }

    @Test
    fun clearingTheOfflineLessonsRemovesTheirFilesAndRows() {
        val activity = open()
        val file = activity.downloadFirstAndGoOffline()
        // Clear storage asks for confirmation. Afterwards both the row and the audio file must be
        // gone, and the empty state must show.
        click(activity.window.decorView, R.id.fragment_offline_lesson_clear_storage_text_view, 300)
        confirm()
        assertTrue(saved().isEmpty())
        assertFalse(file.exists())
        assertTrue(activity.findViewById<View>(R.id.fragment_offline_lessons_no_offline_lesson_layout).isShown)
    }

    @Test
    fun flashCardsOfALessonGoThroughMissedGuessesToTheCongratulation() {
        val activity = open()
        val screen = activity.window.decorView
        openInPanel(activity, 0)
        // The lesson's flash cards open the chooser. Starting practice shows the first of two
        // cards.
        click(panel(), R.id.fragment_lesson_detail_flash_card_layout, 3000)
        assertEquals(R.id.flash_card_chooser_navigation_id, destination())
        click(screen, R.id.fragment_flash_card_chooser_start_practice_button)
        assertTrue(texts(activity).containsAll(listOf("Ẹ kú àárọ̀", "1/2")))
        // Plays the card's sound, with two seconds for the audio to be written to the output.
        click(screen, R.id.flash_card_questionnaire_front_view_sound_image_view); tick(2)
        assertTrue(played > 0)
        // Flipping the card shows its translation. Skip counts the card as missed and moves on to
        // card 2/2.
        click(screen, R.id.flash_card_questionnaire_front_view_tap_original_layout)
        assertTrue("Good morning" in texts(activity))
        click(screen, R.id.flash_card_questionnaire_back_view_skip_layout)
        assertTrue(texts(activity).containsAll(listOf("Ó dàbọ̀", "2/2")))
        // "Got it" on the last card ends the round on the missed-guesses screen, because one card
        // was skipped.
        click(screen, R.id.flash_card_questionnaire_front_view_got_it_layout, 3000)
        // The skipped card comes back after the missed-guesses screen.
        assertEquals(R.id.missed_guess_navigation_id, destination())
        (activity.findViewById<View>(R.id.fragment_missed_guess_title_text_view).parent as View).performClick(); idle(1500)
        // Only the skipped card comes back, as 1/1, and getting it right leads to the
        // congratulation.
        assertTrue(texts(activity).containsAll(listOf("Ẹ kú àárọ̀", "1/1")))
        click(screen, R.id.flash_card_questionnaire_front_view_got_it_layout)
        assertEquals(R.id.congratulation_navigation_id, destination())
        // The device turns while the earned badge shows: its dialog is made again.
        controller.recreate(); idle(2000)
        assertTrue("You went through a set of flash cards." in texts(ShadowDialog.getLatestDialog().window!!.decorView))
    }

    @Test
    fun aWrongQuickMatchAnswerIsReplayed() {
        val activity = open()
        openInPanel(activity, 0)
        // The card id is kept as the layout names it. The skill list waits three seconds after the
        // tap.
        click(panel(), R.id.fragment_lesson_detail_classic_model_quick_march_card, 300)
        activity.list(R.id.fragment_skills_recycler_view).tapItem(0); idle(3000)
        assertEquals(R.id.skill_detail_navigation, destination())
        click(activity.window.decorView, R.id.fragment_skill_detail_start_review_button)
        val answers = activity.list(R.id.fragment_quick_match_recycler_view)
        assertTrue(texts(activity).containsAll(listOf("Good morning", "Ẹ kú àárọ̀", "Ó dàbọ̀", "1/2")))
        // The first tap is wrong, as shown later when only "Good morning" comes back. The second
        // question's tap at the same position is right.
        answers.tapItem(1); idle(2000)
        assertTrue(texts(activity).containsAll(listOf("Goodbye", "2/2")))
        answers.tapItem(1); idle(3000)
        assertEquals(R.id.missed_guess_navigation_id, destination())
        (activity.findViewById<View>(R.id.fragment_missed_guess_title_text_view).parent as View).performClick(); idle(1500)
        // The round is rerun with just the missed question, and position 0 is its right answer.
        assertTrue(texts(activity).containsAll(listOf("Good morning", "1/1")))
        answers.tapItem(0); idle(2000)
        assertEquals(R.id.congratulation_navigation_id, destination())
    }

    @Test
    fun theSoundTableListsTheLanguagesLettersAndTappingOnePlaysIt() {
        val activity = open()
        openInPanel(activity, 0)
        click(panel(), R.id.fragment_lesson_detail_classic_model_sound_table_card, 300)
        assertTrue(texts(activity).containsAll(listOf("Yoruba sound table", "A", "Ajá", "Gb", "Gbádùn")))
        // Resets the counter so that only the tapped letter's sound counts, not sound from the
        // lesson opened before.
        played = 0
        // Lays the list out without tapping, then presses the sound button on the first row.
        activity.list(R.id.fragment_sound_table_recycler_view).run { tapItem(-1); findViewHolderForAdapterPosition(0)!!.itemView }
            .findViewById<View>(R.id.single_sound_table_item_sound_image_view).performClick()
        idle(500); tick(2)
        assertTrue(played > 0)
    }
}
