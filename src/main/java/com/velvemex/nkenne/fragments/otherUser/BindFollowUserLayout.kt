package com.velvemex.nkenne.fragments.otherUser

import android.widget.FrameLayout
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.extension.visible

/**
 * Suspends because isCurrentUser is checked before visibility is set; the listener is attached
 * even when the button is hidden.
 */
suspend fun OtherUserProfileFragment.bindFollowUserLayout(followUserLayout: FrameLayout) {

    // The follow button is hidden on the current user's own profile
    followUserLayout.visible(!viewModel.isCurrentUser())

    followUserLayout.setOnClickListener {
        requireContext().triggerCustomHapticFeedback(true, false)
        viewModel.handleFollowUnFollow()
    }
}
