/*
 * Waits 500 ms through customDelay, then navigates to the given user's profile with false as the
 * second argument.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.extension.navigate

suspend fun SearchPostFragment.navigateToOtherUserProfile(userId: String) {
    customDelay(500L)
    navigate(
        SearchPostFragmentDirections.toOtherUserProfile(
            userId,
            false
        )
    )
}
