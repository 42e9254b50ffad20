/*
 * Shows a progress dialog, decodes the lesson JSON from the arguments and requests a shareable
 * link for its id. It then dismisses the dialog and opens the share flow only when a link came
 * back.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.ProgressDialogContent
import com.velvemex.nkenne.extension.shareApp
import kotlinx.serialization.json.Json
import kotlinx.serialization.serializer

suspend fun LessonDetailFragment.shareLesson() {
    val progressDialog = dialogHelper.showProgressDialog(
        requireContext(),
        ProgressDialogContent(R.string.generating_shareable_link)
    )
    // decodeFromString throws if args.lesson is not valid JSON for Lesson.
    val lesson = Json.decodeFromString(serializer<Lesson>(), args.lesson)
    val shareableLink = mainActivityViewModel.getShareableLink(
        "lesson_detail",
        lesson.id.toString()
    )
    // Dismissing before the null check closes the dialog whether or not a link was produced.
    progressDialog.dismiss()
    // A null link ends the call silently, without any share sheet.
    shareableLink ?: return
    // Sharing is skipped if the fragment is no longer attached to an activity.
    activity?.shareApp(
        shareableLink.toString(),
        "Check out this lesson on Nkenne App: ${shareableLink}"
    )
}
