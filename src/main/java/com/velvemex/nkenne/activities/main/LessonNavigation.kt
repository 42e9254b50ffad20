/*
 * Collects lesson navigation requests from the view model and ignores null. A free lesson, or a
 * premium lesson for a subscriber, opens its detail screen; any other premium lesson gets a
 * locked-access dialog offering a route to the trail screen.
 */
package com.velvemex.nkenne.activities.main

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.helper.MaterialDialogHelper
import kotlinx.coroutines.flow.collect

internal suspend fun MainActivity.collectLessonNavigation() {
    viewModel.navigateToLesson.collect { lesson ->
        if (lesson == null) return@collect
        // Because && short-circuits, the subscription check only runs for premium lessons.
        val isSubscribed = lesson.isPremium && viewModel.isUserHaveSubscription()
        // A free lesson, or a premium one for a subscriber, opens at its detail screen.
        if (!lesson.isPremium || isSubscribed) {
            // The lesson is passed in serialized form, with an empty string as the second
            // argument.
            navController.navigate(MainFragmentDirections.toLessonDetail(lesson.toSerialize(), ""))
            return@collect
        }
        // If no MaterialDialogHelper resolves, a locked lesson produces no feedback.
        val materialDialogHelper = koin.getOrNull<MaterialDialogHelper>() ?: return@collect
        // The cancel button has no closure, so it only closes the dialog.
        materialDialogHelper.showSimpleTitleContentDialog(
            callingClassContext = this,
            dialogContent = MaterialDialogContent(
                titleTextRes = R.string.access_locked,
                contentText = getString(R.string.access_locked_dialog_desc),
                positiveText = R.string.buy_subscription,
                negativeText = R.string.cancel
            ),
            positiveClickClosure = {
                navController.navigate(MainFragmentDirections.toTrailFragment())
            }
        )
    }
}
