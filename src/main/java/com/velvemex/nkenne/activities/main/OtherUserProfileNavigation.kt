/*
 * Collects profile navigation requests and, for each non-null user, navigates to that user's
 * profile by id string.
 */
package com.velvemex.nkenne.activities.main

import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import kotlinx.coroutines.flow.collect

internal suspend fun MainActivity.collectOtherUserProfileNavigation() {
    viewModel.navigateToOtherUserProfile.collect { user ->
        if (user == null) return@collect
        navController.navigate(
            MainFragmentDirections.toOtherUserProfile(user.id.toString(), false)
        )
    }
}
