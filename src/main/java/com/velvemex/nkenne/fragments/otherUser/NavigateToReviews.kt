/*
 * Opens the reviews screen for a shown user, but only when that user is not the current one.
 */
package com.velvemex.nkenne.fragments.otherUser

import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.navigate

suspend fun OtherUserProfileFragment.navigateToReviews(getUser: User) {

    val canOpenReviewsFragment = !(viewModel.isCurrentUser())

    // On the current user's own profile the call does nothing; otherwise the user is serialized
    // and passed along with the literal "reviews" argument.
    if (canOpenReviewsFragment){
        navigate(
            OtherUserProfileFragmentDirections.toFollowerFollowingReview(
                getUser.toSerialize(),
                "reviews"
            )
        )
    }
}
