/*
 * Calls customDelay(500), then navigates to the other-user profile screen, passing the user id and
 * false.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.extension.navigate

suspend fun PostListingFragment.navigateToOtherUserProfile(userId: String) {
    customDelay(500)
    val navDirections =
        PostListingFragmentDirections.toOtherUserProfile(userId, false)
    navigate(navDirections)
}
