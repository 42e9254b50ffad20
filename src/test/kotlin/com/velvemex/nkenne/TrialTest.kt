package com.velvemex.nkenne

import android.view.View
import androidx.viewpager2.widget.ViewPager2
import com.google.firebase.Timestamp
import com.google.firebase.firestore.FirebaseFirestore
import com.velvemex.nkenne.activities.main.MainActivity
import java.util.Date
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.robolectric.shadows.ShadowDialog

/** Job 41: the trial screen, with the Play store unavailable here, and the premium gates before it. */
class TrialTest : SignedInTest() {

    private val MainActivity.destination get() = navController.currentDestination!!.id

    @Test
    fun theTrialScreenCountsDownTheDiscountAndOffersNoPlanWhileTheStoreIsUnavailable() {
        val now = System.currentTimeMillis()
        val day = 86_400_000L
        FirebaseFirestore.getInstance().collection("discount_details").document("ios_discounts").set(mapOf(
            "is_active" to true, "title" to "New year sale", "description" to "Half price for a year",
            "start_date" to Timestamp(Date(now - day)), "end_date" to Timestamp(Date(now + 2 * day + 3_600_000)),
            "show_discount_time_interval" to 24.0,
        ))
        val main = startMain()
        main.click(R.id.fragment_all_lesson_unlock_layout); settle(1500)
        assertEquals(R.id.trial_fragment_navigation_id, main.destination)
        val storeAnswer = ShadowDialog.getLatestDialog()
        assertTrue(main.getString(R.string.limited_internet_connection) in texts(storeAnswer.window!!.decorView))
        assertEquals(0, main.findViewById<ViewPager2>(R.id.subscription_view_pager).adapter?.itemCount ?: 0)
        assertTrue(main.findViewById<View>(R.id.discount_view).isShown)
        assertEquals("02", main.text(R.id.remaining_days))
        assertNull(prefs.getGetBasePlanId())

        storeAnswer.dismiss()
        main.click(R.id.fragment_trail_start_continue_nkenne_free_button)
        assertEquals(R.id.main_navigation_id, main.destination)
    }

    @Test
    fun everyPremiumGateLeadsAnUnpaidLearnerToTheTrialScreen() {
        assertEquals(R.id.trial_fragment_navigation_id, startMain("https://app.example/promo/newyearsale").destination)

        var main = startMain("https://app.example/?lesson_detail=103")
        confirm()
        assertEquals(R.id.trial_fragment_navigation_id, main.destination)

        main = startMain()
        settle(2000)
        main.click(R.id.fragment_all_lesson_tutor_chat_now_button)
        assertEquals(R.id.trial_fragment_navigation_id, main.destination)
    }
}
