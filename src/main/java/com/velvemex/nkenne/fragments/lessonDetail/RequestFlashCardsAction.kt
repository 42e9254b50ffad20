/*
 * Asks the detail view model for flash cards of the fragment's current lesson, skipping the
 * request when the view model is null.
 */
package com.velvemex.nkenne.fragments.lessonDetail

class RequestFlashCardsAction(
    private val fragment: LessonDetailSoundOnlyFragment
): () -> Unit {
    override fun invoke() {
        fragment.viewModelDetail?.requestFlashCards(fragment.currentLessonID.toLong())
    }
}
