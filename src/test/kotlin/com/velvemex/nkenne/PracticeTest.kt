package com.velvemex.nkenne

import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.activities.main.MainActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioTrack
import java.time.Duration

class PracticeTest : AppTest() {

    /** Bytes of sound the app has sent to the audio output. */
    private var played = 0
    private val output = ShadowAudioTrack.OnAudioDataWrittenListener { _, bytes, _ -> played += bytes.size }

    @Before fun listen() = ShadowAudioTrack.addAudioDataListener(output)
    @After fun stopListening() = ShadowAudioTrack.removeAudioDataListener(output)

    private fun advance() = repeat(3) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500)); idle(200) }

    private fun MainActivity.at() = navController.currentDestination!!.id
    private fun MainActivity.tap(id: Int, wait: Long = 1500) { findViewById<View>(id).performClick(); idle(wait) }

    @Test
    fun flashCardsOfALessonGoThroughMissedGuessesToTheCongratulation() {
        val activity = openMain()
        openInPanel(activity, 0)
        panel().findViewById<View>(R.id.fragment_lesson_detail_flash_card_layout).performClick(); idle(3000)
        assertEquals(R.id.flash_card_chooser_navigation_id, activity.at())
        activity.tap(R.id.fragment_flash_card_chooser_start_practice_button)
        assertEquals(R.id.flash_card_questionnaire_navigation_id, activity.at())
        assertTrue(texts(activity).containsAll(listOf("Ẹ kú àárọ̀", "1/2")))

        played = 0
        activity.tap(R.id.flash_card_questionnaire_front_view_sound_image_view); advance()
        assertTrue(played > 0)
        activity.tap(R.id.flash_card_questionnaire_front_view_tap_original_layout)
        assertTrue("Good morning" in texts(activity))
        activity.tap(R.id.flash_card_questionnaire_back_view_skip_layout)
        assertTrue(texts(activity).containsAll(listOf("Ó dàbọ̀", "2/2")))
        activity.tap(R.id.flash_card_questionnaire_front_view_got_it_layout)

        assertEquals(R.id.missed_guess_navigation_id, activity.at())
        activity.findViewById<View>(R.id.fragment_missed_guess_title_text_view).let { it.parent as View }.performClick(); idle(1500)
        assertTrue(texts(activity).containsAll(listOf("Ẹ kú àárọ̀", "1/1")))
        activity.tap(R.id.flash_card_questionnaire_front_view_got_it_layout)
        assertEquals(R.id.congratulation_navigation_id, activity.at())
    }

    @Test
    fun aWrongQuickMatchAnswerIsReplayed() {
        val activity = openMain()
        openInPanel(activity, 0)
        panel().findViewById<View>(R.id.fragment_lesson_detail_classic_model_quick_march_card).performClick(); idle()
        assertEquals(R.id.all_skill_navigation_id, activity.at())
        activity.findViewById<RecyclerView>(R.id.fragment_skills_recycler_view).tapItem(0); idle(3000)
        assertEquals(R.id.skill_detail_navigation, activity.at())
        activity.tap(R.id.fragment_skill_detail_start_review_button)
        assertEquals(R.id.quick_match_navigation_id, activity.at())
        val answers = { activity.findViewById<RecyclerView>(R.id.fragment_quick_match_recycler_view) }
        assertTrue(texts(activity).containsAll(listOf("Good morning", "Ẹ kú àárọ̀", "Ó dàbọ̀", "1/2")))

        answers().tapItem(1); idle(2000)
        assertTrue(texts(activity).containsAll(listOf("Goodbye", "2/2")))
        answers().tapItem(1); idle(3000)
        assertEquals(R.id.missed_guess_navigation_id, activity.at())
        val missed = activity.findViewById<View>(R.id.fragment_missed_guess_title_text_view).parent as View
        missed.performClick()
        idle(1500)
        assertEquals(R.id.quick_match_navigation_id, activity.at())
        assertTrue(texts(activity).containsAll(listOf("Good morning", "1/1")))
        answers().tapItem(0); idle(2000)
        assertEquals(R.id.congratulation_navigation_id, activity.at())
    }

    @Test
    fun theSoundTableListsTheLanguagesLettersAndTappingOnePlaysIt() {
        val activity = openMain()
        openInPanel(activity, 0)
        panel().findViewById<View>(R.id.fragment_lesson_detail_classic_model_sound_table_card).performClick(); idle()
        assertEquals(R.id.sound_table_navigation_id, activity.at())
        assertTrue(texts(activity).containsAll(listOf("Yoruba sound table", "A", "Ajá", "Gb", "Gbádùn")))
        played = 0
        activity.findViewById<RecyclerView>(R.id.fragment_sound_table_recycler_view).let {
            it.tapItem(0)
            it.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.single_sound_table_item_sound_image_view).performClick()
        }
        idle(500); advance()
        assertTrue(played > 0)
    }
}
