/*
 * Downloads the translation audio file of one flash card through the view model's shared web
 * service.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.data.FlashCard

internal class DownloadFlashCardTranslationAudio(
    private val viewModel: LessonDetailFragmentViewModel,
    private val flashCard: FlashCard
) {
    suspend operator fun invoke() =
        viewModel.sharedWebService.downloadAudioFile(flashCard.translationAudio)
}
