/*
 * Triggers haptic feedback first, then routes the user. If the activity view model reports no
 * subscription, the user goes to the trial screen. Otherwise the user goes to a chat detail screen
 * for the paired user.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.data.User
import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.fragments.main.MainFragmentDirections

internal suspend fun navigateAfterSubscriptionCheck(
    fragment: AllLessonFragment,
    pair: Pair<User, Language>,
) {
    with(fragment) {
        requireContext().triggerCustomHapticFeedback(true, false)

        // Users without a subscription are sent to the trial screen instead of the chat
        if (!activityViewModel.isUserHaveSubscription()) {
            navigate(MainFragmentDirections.toTrailFragment())
            return
        }

        // Only the User half of the pair is used; the Language is ignored.
        val (user, _) = pair
        // A null fullname becomes an empty string. The other positional arguments are fixed null
        // and boolean values.
        navigate(
            MainFragmentDirections.toChatDetail(
                null,
                user.fullname ?: "",
                user.id,
                null,
                false,
                true
            )
        )
    }
}
