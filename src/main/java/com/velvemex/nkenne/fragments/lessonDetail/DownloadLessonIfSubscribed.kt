/*
 * Downloads the current lesson only for subscribed users. Anyone else gets an upgrade dialog and
 * no download starts.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.extension.navigate

suspend fun LessonDetailFragment.downloadLessonIfSubscribed() {
    // A subscribed user skips the dialog and goes straight to downloadLesson with
    // viewModel.lesson.
    if (mainActivityViewModel.isUserHaveSubscription().not())
        dialogHelper.showSimpleTitleContentDialog(
            requireContext(),
            MaterialDialogContent(
                R.string.check_out_premium,
                titleTextRes = R.string.upgrade_required,
                negativeText = R.string.cancel,
                contentText = getString(R.string.premium_subscription_text)
            ),
            {
                // This lambda given to the dialog is the only path from this dialog to the trail
                // screen.
                navigate(LessonDetailFragmentDirections.toTrailFragment())
            }
        )
    else mainActivityViewModel.downloadLesson(viewModel.lesson)
}
