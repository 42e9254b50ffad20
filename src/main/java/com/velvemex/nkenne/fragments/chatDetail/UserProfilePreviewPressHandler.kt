/*
 * Pressing the stored user's own profile sets showProfile on the previous back-stack entry and
 * navigates up; any other id requests that user's profile instead.
 */
package com.velvemex.nkenne.fragments.chatDetail

import androidx.navigation.fragment.findNavController

internal suspend fun ChatDetailFragment.handleUserProfilePreviewPress(otherUserId: Long) {
    val user = viewModel.sharedPrefHelper.user()
    // A null stored user always falls through to the profile request.
    if (user != null && otherUserId == user.id) {
        findNavController()
            .previousBackStackEntry
            ?.savedStateHandle
            ?.set("showProfile", true)

        findNavController().navigateUp()
    } else {
        viewModel.requestUserProfile(otherUserId, false)
    }
}
