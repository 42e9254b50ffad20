/*
 * Takes the same navigation as openFollowerReviews but passes "followings" as the second argument,
 * and is skipped entirely when viewModel.isCurrentUser() is true.
 */
package com.velvemex.nkenne.fragments.otherUser

import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.navigate

suspend fun openFollowings(
    fragment: OtherUserProfileFragment,
    user: User
) {
    if (fragment.viewModel.isCurrentUser()) return
    fragment.navigate(
        OtherUserProfileFragmentDirections.toFollowerFollowingReview(
            user.toSerialize(),
            "followings"
        )
    )
}
