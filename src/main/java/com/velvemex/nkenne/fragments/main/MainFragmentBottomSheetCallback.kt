/*
 * Reacts to the main fragment's bottom sheet: slide progress drives the mini player's alpha, and
 * dragging or settling triggers haptic feedback. Expanding hides the main menu, clears the unlock
 * layout's bottom padding and makes the sheet hideable. Collapsing shows the menu again, pads the
 * unlock layout by 60 dp, resets the peek height to heightOfBarWithTabs and makes the sheet
 * non-hideable. Both states then set the margins of the offline storage layout and the create
 * button, returning early when the storage layout is not in the view.
 */
package com.velvemex.nkenne.fragments.main

import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.helper.toPx

class MainFragmentBottomSheetCallback(private val fragment: MainFragment) :
    BottomSheetBehavior.BottomSheetCallback() {

    /**
     * BottomSheetBehavior reports slideOffset from -1 (hidden) through 0 (collapsed) to 1
     * (expanded), and the value reaches the fragment unchanged.
     */
    override fun onSlide(bottomSheet: View, slideOffset: Float) {
        fragment.setMiniPlayerAlphaProgress(slideOffset)
    }

    override fun onStateChanged(bottomSheet: View, newState: Int) {

        when (newState) {
            BottomSheetBehavior.STATE_DRAGGING -> {
            with(fragment) { requireContext().triggerCustomHapticFeedback() }
            }

            BottomSheetBehavior.STATE_SETTLING -> {
                with(fragment) { requireContext().triggerCustomHapticFeedback() }
            }

            BottomSheetBehavior.STATE_EXPANDED -> {
                Log.d("Examplesoft", "State Expanded")

                fragment.onPanelExpanded()

                // The sheet can be hidden only while expanded, because the collapsed branch sets
                // this back to false.
                fragment.bottomSheetBehavior.isHideable = true
                fragment.view?.findViewById<LinearLayout>(R.id.mainMenu)?.visibility = View.GONE
                val lay = fragment.view?.findViewById<LinearLayout>(R.id.unlock_main_layout)
                lay?.setPadding(lay.paddingLeft, lay.paddingTop, lay.paddingRight, 0)

                // Carousel scrolling is enabled only when the companion holds a
                // lessonDetailSoundOnlyFragment.
                MainFragment.lessonDetailSoundOnlyFragment?.carousalScrollListenerEnabled = true

                // Without the storage layout, the create button below is left untouched as well.
                val linearLayout = fragment.view?.findViewById<LinearLayout>(R.id.fragment_offline_lesson_total_storage_layout)
                    ?: return
                val density: Float = with(fragment) { requireContext().resources.displayMetrics.density }
                fun dpToPx(dp: Int): Int {
                    return (dp * density).toInt()
                }

                val layoutParams = linearLayout.layoutParams as? ViewGroup.MarginLayoutParams
                // These margins are passed as raw pixel values, while the create button's margins
                // go through dpToPx.
                layoutParams?.setMargins(16, 16, 16, 64)
                linearLayout.layoutParams = layoutParams

                val addBtn = fragment.view?.findViewById<ImageView>(R.id.createBtn)

                (addBtn?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                    dpToPx(20),
                    0,
                    dpToPx(20),
                    dpToPx(12)
                )

                // Assigning layoutParams back makes the button lay out again with the changed
                // margins, and nothing happens when the button is absent.
                addBtn?.layoutParams = addBtn?.layoutParams as? ViewGroup.MarginLayoutParams
            }

            BottomSheetBehavior.STATE_COLLAPSED -> {
                 Log.d("Examplesoft", "State Collapsed")
                    fragment.onPanelCollapsed()
                // The peek height is set again on each collapse, so the collapsed sheet shows
                // heightOfBarWithTabs.
                fragment.bottomSheetBehavior.peekHeight = fragment.heightOfBarWithTabs
                fragment.bottomSheetBehavior.isHideable = false

                val button = fragment.view?.findViewById<LinearLayout>(R.id.mainMenu)
                if (button != null) {
                    button.visibility = View.VISIBLE
                }

                val lay = fragment.view?.findViewById<LinearLayout>(R.id.unlock_main_layout)
                if (lay != null) {
                    // Restores a bottom padding of 60 dp, converted by toPx, after the expanded
                    // state set it to 0.
                    val marginBottom = with(fragment) { requireContext() }.toPx(60)
                    lay.setPadding(lay.paddingLeft, lay.paddingTop, lay.paddingRight, marginBottom)
                }

                val linearLayout = fragment.view?.findViewById<LinearLayout>(R.id.fragment_offline_lesson_total_storage_layout)
                    ?: return

                val density: Float = with(fragment) { requireContext().resources.displayMetrics.density }
                fun dpToPx(dp: Int): Int {
                    return (dp * density).toInt()
                }

                val layoutParams = linearLayout.layoutParams as? ViewGroup.MarginLayoutParams
                // The bottom margin is 250 here, against 64 in the expanded state, again in raw
                // pixels.
                layoutParams?.setMargins(16, 16, 16, 250)
                linearLayout.layoutParams = layoutParams

                // The create button's bottom margin is 63 dp when collapsed against 12 dp when
                // expanded, so at density 2 that is 126 px against 24 px.
                val addBtn = fragment.view?.findViewById<ImageView>(R.id.createBtn)

                (addBtn?.layoutParams as? ViewGroup.MarginLayoutParams)?.setMargins(
                    dpToPx(20),
                    0,
                    dpToPx(20),
                    dpToPx(63)
                )

                addBtn?.layoutParams = addBtn?.layoutParams as? ViewGroup.MarginLayoutParams
            }
        }
    }
}
