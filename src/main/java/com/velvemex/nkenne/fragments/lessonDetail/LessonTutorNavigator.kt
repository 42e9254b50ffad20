/*
 * Opens contact with the lesson's tutor. It fetches the tutor, checks the subscription, and closes
 * the parent's bottom sheet. It then goes to the trial screen for non-subscribers and to the
 * tutor's chat detail for subscribers.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.fragments.main.MainFragmentDirections

internal class LessonTutorNavigator(
    private val fragment: LessonDetailSoundOnlyFragment,
) {
    suspend fun load() {
        // With no tutor it returns before closing the sheet or navigating anywhere.
        val tutor = fragment.mainActivityViewModel.getTutor()?.first ?: return
        val isSubscribed = fragment.mainActivityViewModel.isUserHaveSubscription()
        fragment.parentFrag.closeBottomSheet()
        if (!isSubscribed) {
            fragment.navigate(MainFragmentDirections.toTrailFragment())
        } else {
            val user = tutor
            fragment.navigate(
                MainFragmentDirections.toChatDetail(
                    null,
                    user.fullname.orEmpty(),
                    user.id,
                    null,
                    false,
                    true
                )
            )
        }
    }
}
