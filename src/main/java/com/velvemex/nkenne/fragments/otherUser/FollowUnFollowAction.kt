package com.velvemex.nkenne.fragments.otherUser

// Toggles following the shown user
class FollowUnFollowAction(
     val fragment :OtherUserProfileFragment
) : () -> Unit {
    /**
     * The same toggle as the follow button, but without haptic feedback or an own-profile check.
     */
    override fun invoke() {
        fragment.viewModel.handleFollowUnFollow()
    }
}
