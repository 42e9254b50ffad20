/*
 * Shows a progress dialog while the view model builds a shareable link for the lesson at Position,
 * then passes that link to the share action.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.net.Uri
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.shareApp

internal suspend fun LessonDetailSoundOnlyFragment.shareLesson() {
    val progressDialog = dialogHelper.showProgressDialog(
        requireContext(),
        ProgressDialogContent(
            R.string.generating_shareable_link
        )
    )

    val uri: Uri? = mainActivityViewModel.getShareableLink(
        "lesson_detail",
        lesson?.get(Position)?.id.toString()
    )

    // The dialog is dismissed before the null check, so it also closes when no link comes back.
    progressDialog.dismiss()

    if (uri == null) return

    activity?.let {
        it.shareApp(
            uri.toString(),
            "Check out this lesson on Nkenne App: " + uri
        )
    }
}
