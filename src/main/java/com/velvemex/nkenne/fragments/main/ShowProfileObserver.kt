/*
 * Reacts to a saved showProfile flag: only true clicks the profile layout, while null or false
 * skip the click.
 */
package com.velvemex.nkenne.fragments.main

import android.widget.FrameLayout
import androidx.lifecycle.SavedStateHandle

internal class ShowProfileObserver(
    private val profileLayout: FrameLayout,
    private val savedStateHandle: SavedStateHandle
) : (Boolean?) -> Unit {
    override fun invoke(showProfile: Boolean?) {
        if (showProfile == true) {
            profileLayout.performClick()
        }
        // Removed whether or not the click ran, so the stored flag is used up after one delivery.
        savedStateHandle.remove<Boolean>("showProfile")
    }
}
