/*
 * Clicks the profile layout, calls the fragment's customDelay with 300 ms, then asks the view
 * model to open profile interests.
 */
package com.velvemex.nkenne.fragments.main

import android.widget.FrameLayout

internal class OpenProfileInterestsAction(
    private val profileLayout: FrameLayout,
    private val fragment: MainFragment
) {
    suspend operator fun invoke() {
        profileLayout.performClick()
        fragment.customDelay(300L)
        fragment.viewModel.openUserProfileInterests()
    }
}
