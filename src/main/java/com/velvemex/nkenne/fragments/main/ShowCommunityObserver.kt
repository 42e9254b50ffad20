/*
 * Reacts to a saved showCommunity flag: only a true value clicks the community layout, while null
 * or false skip the click. The key is removed for null and false as well.
 */
package com.velvemex.nkenne.fragments.main

import android.widget.FrameLayout
import androidx.lifecycle.SavedStateHandle

internal class ShowCommunityObserver(
    private val communityLayout: FrameLayout,
    private val savedStateHandle: SavedStateHandle
) : (Boolean?) -> Unit {
    override fun invoke(showCommunity: Boolean?) {
        if (showCommunity == true) {
            communityLayout.performClick()
        }
        // Clear the flag once handled
        savedStateHandle.remove<Boolean>("showCommunity")
    }
}
