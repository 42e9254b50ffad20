/*
 * Tests the trial screen and the routes that send an unpaid learner to it. The first test writes a
 * discount document to Firestore before start, then checks the countdown, the store's failure
 * dialog, the empty plan pager and the way back to main. The second triggers each premium gate in
 * turn: a lesson deep link, a premium lesson's buy button, tutor chat and locked flash cards. It
 * restarts the app before each gate after the first and checks that every one reaches the trial
 * destination.
 */
package com.velvemex.nkenne

import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 41: the trial screen, with the Play store unavailable here, and the premium gates before it. */
class TrialTest : SignedInAppTest() {

    @Test
    fun theTrialScreenCountsDownTheDiscountAndOffersNoPlanWhileTheStoreIsUnavailable() {
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        // The end date lies two days and one hour after now.
        FirebaseFirestore.getInstance().collection("discount_details").document("ios_discounts").set(mapOf(
            "is_active" to true, "title" to "New year sale", "description" to "Half price for a year",
            "start_date" to Timestamp(Date(now - day)), "end_date" to Timestamp(Date(now + 2 * day + 3_600_000)),
            "show_discount_time_interval" to 24.0,
        ))
        start(); val main = activity
        click(R.id.fragment_all_lesson_unlock_layout); settle(1500)
        assertEquals(R.id.trial_fragment_navigation_id, destination())
        val storeAnswer = ShadowDialog.getLatestDialog()
        // The store answers with a dialog carrying the limited connection message.
        assertTrue(main.getString(R.string.limited_internet_connection) in texts(storeAnswer.window!!.decorView))
        // No adapter and an empty adapter both count as zero plans.
        assertEquals(0, main.findViewById<ViewPager2>(R.id.subscription_view_pager).adapter?.itemCount ?: 0)
        assertTrue(main.findViewById<View>(R.id.discount_view).isShown)
        // Two days and one hour remain, so the whole-day count reads 02.
        assertEquals("02", text(R.id.remaining_days))
        // No base plan id may be saved while no plan is offered.
        assertNull(prefs.getGetBasePlanId())

        storeAnswer.dismiss()
        click(R.id.fragment_trail_start_continue_nkenne_free_button)
        assertEquals(R.id.main_navigation_id, destination())
    }

    @Test
    fun everyPremiumGateLeadsAnUnpaidLearnerToTheTrialScreen() {
        // Starts from a deep link to lesson 103; confirming the dialog it brings up must lead to
        // trial.
        start(link = Intent(Intent.ACTION_VIEW, Uri.parse("https://app.example/?lesson_detail=103")))
        confirmDialog()
        assertEquals(R.id.trial_fragment_navigation_id, destination())

        /** The lessons pager's page of the lesson [title], once the lessons have loaded. */
        fun page(title: String): ViewGroup {
            settle(2000)
            val pages = activity.findViewById<ViewPager2>(R.id.fragment_all_lesson_view_pager).getChildAt(0) as ViewGroup
            fun find() = (0 until pages.childCount).map { pages.getChildAt(it) }.singleOrNull { title in texts(it) }
            // Retries up to 25 times, settling 200 ms each; singleOrNull gives null when no page
            // or more than one page holds the title, and the cast then fails the test.
            repeat(25) { if (find() == null) settle(200) }
            return find() as ViewGroup
        }
        start()
        click(R.id.fragment_single_inner_lesson_buy_subscription_button, page("My family"))
        assertEquals(R.id.trial_fragment_navigation_id, destination())

        start()
        settle(2000)
        click(R.id.fragment_all_lesson_tutor_chat_now_button)
        assertEquals(R.id.trial_fragment_navigation_id, destination())

        // Flash cards of the whole level, the premium lesson's among them: its cards are locked.
        start()
        // The page's first child opens the lesson's detail.
        page("Greetings in Yoruba").getChildAt(0).performClick(); settle(1500)
        click(R.id.fragment_lesson_detail_classic_mode_see_all_practices)
        click(R.id.fragment_practice_flash_card_layout)
        // The start button sits in a calendar sheet dialog, so it is looked up in that dialog's
        // window.
        click(R.id.custom_calendar_sheet_view_start_button, ShadowDialog.getLatestDialog().window!!.decorView); settle(2000)
        assertEquals(R.id.flash_card_chooser_navigation_id, destination())
        click(R.id.fragment_flash_card_chooser_start_practice_button)
        // Starting practice with locked cards asks first; confirming must lead to trial.
        confirmDialog()
        assertEquals(R.id.trial_fragment_navigation_id, destination())
    }
}
