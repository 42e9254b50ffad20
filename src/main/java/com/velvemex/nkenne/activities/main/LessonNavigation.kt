package com.velvemex.nkenne.activities.main

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.fragments.main.MainFragmentDirections
import com.velvemex.nkenne.helper.MaterialDialogHelper
import kotlinx.coroutines.flow.collect

internal suspend fun MainActivity.collectLessonNavigation() {
    viewModel.navigateToLesson.collect { lesson ->
        if (lesson == null) return@collect
        if (!lesson.isPremium) return@collect
        val isSubscribed = viewModel.isUserHaveSubscription()
        if (isSubscribed) return@collect
        // If no MaterialDialogHelper is registered, the lock dialog is skipped without any error.
        val materialDialogHelper = koin.getOrNull<MaterialDialogHelper>() ?: return@collect
        materialDialogHelper.showSimpleTitleContentDialog(
            context = this,
            content = MaterialDialogContent(
                title = R.string.access_locked,
                contentString = getString(R.string.access_locked_dialog_desc),
                positiveText = R.string.buy_subscription,
                negativeText = R.string.cancel
            ),
            positiveButtonCallBack = {
                navController.navigate(MainFragmentDirections.toTrailFragment())
            }
        )
    }
}
