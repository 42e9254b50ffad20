/*
 * Suspending navigation to another user's profile. It calls customDelay(200) first, then navigates
 * only if the fragment is still added and resumed and the profile screen is not already the
 * current destination.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import androidx.navigation.fragment.findNavController
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.fragments.main.MainFragmentDirections

class ForumCommunityOtherProfileNavigation(private val fragment: ForumCommunityFragment, private val userId: String)  {
    suspend operator fun invoke() {
        fragment.customDelay(200)
        val navController = fragment.findNavController()
        // The fragment can be detached or paused during the delay, so navigation is skipped in
        // that case.
        if (!fragment.isAdded || !fragment.isResumed) return
        // This keeps a second copy of the profile destination from being stacked on top of itself.
        if (navController.currentDestination?.id != R.id.other_user_profile_navigation_id) {
            fragment.navigate(MainFragmentDirections.toOtherUserProfile(userId, false))
        }
    }
}
