/*
 * Navigates to the follower/following/review screen for this user, and does nothing when
 * viewModel.isCurrentUser() is true.
 */
package com.velvemex.nkenne.fragments.otherUser

import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.navigate

suspend fun openFollowerReviews(
    fragment: OtherUserProfileFragment,
    user: User
) {
    if (fragment.viewModel.isCurrentUser()) return
    fragment.navigate(OtherUserProfileFragmentDirections.toFollowerFollowingReview(user.toSerialize()))
}
