/*
 * Opens a lesson from the chat screen and checks for a subscription before opening a premium
 * lesson. show() returns at once for a null lesson and navigates straight to lesson detail for a
 * free one. For a premium lesson it asks the activity view model whether the user has a
 * subscription. Without one, it shows a locked-access dialog whose positive action goes to the
 * trail screen.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.view.ViewGroup
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.extension.navigate

internal class ChatDetailLessonOpenAction(
    private val lesson: Lesson?,
    private val fragment: ChatDetailFragment,
    private val rootView: ViewGroup
) {

    suspend fun show() {
        lesson ?: return

        if (!lesson.isPremium) {
            openLesson(lesson)
            return
        }

        // Premium lessons are only opened for subscribed users
        val isSubscribed = fragment.activityViewModel.isUserHaveSubscription()
        if (!isSubscribed) {
            fragment.dialogHelper.showSimpleTitleContentDialog(
                rootView.context,
                MaterialDialogContent(
                    titleTextRes = R.string.access_locked,
                    contentText = fragment.getString(R.string.access_locked_dialog_desc),
                    positiveText = R.string.ok,
                    negativeText = R.string.cancel
                ),
                ChatDetailOpenTrailAction(fragment)
            )
        } else {
            openLesson(lesson)
        }
    }

    private fun openLesson(lesson: Lesson) {
        // The lesson goes through toSerialize() so it can travel as a navigation argument.
        fragment.navigate(
            ChatDetailFragmentDirections.toLessonDetail(
                lesson.toSerialize(),
                ""
            )
        )
    }
}
