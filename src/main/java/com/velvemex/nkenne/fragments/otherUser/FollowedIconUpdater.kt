/*
 * Shows whether the viewed user is followed by swapping one ImageView's drawable; as a (Boolean)
 * -> Unit it can be passed wherever a follow-state callback is expected.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.widget.ImageView
import com.velvemex.nkenne.R

// Helper class for updating followed icon
class FollowedIconUpdater(
    private val followedImageView :ImageView
) : (Boolean) -> Unit {
    override fun invoke(isFollowed :Boolean) {
        // True picks the done icon and false the follow icon, so each call fully replaces the
        // previous image.
        followedImageView.setImageResource(
            if (isFollowed)
                R.drawable.done_vector_icon
            else
                R.drawable.follow_user_icon
        )
    }
}
