/*
 * Writes a follower count into a text view, and as a (Long) -> Unit it can serve directly as a
 * count callback.
 */
package com.velvemex.nkenne.fragments.otherUser

import com.google.android.material.textview.MaterialTextView

// Helper class for followers count updates
class FollowersCountUpdater(
    private val totalFollowersTextView :MaterialTextView
) : (Long) -> Unit {
    override fun invoke(count :Long) {
        // Plain toString, so 1500 shows as "1500", with no grouping or abbreviation.
        totalFollowersTextView.text = count.toString()
    }
}
