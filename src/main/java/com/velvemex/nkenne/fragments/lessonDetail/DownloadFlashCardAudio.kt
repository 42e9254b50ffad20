/*
 * Starts one concurrent download for each flash-card audio clip whose endpoint is not yet a key in
 * downloadedFiles, then suspends until all of them finish and returns their results.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.data.FlashCard
import com.velvemex.nkenne.data.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.ResponseBody
import java.io.File

suspend fun downloadFlashCardAudio(
    coroutineScope: CoroutineScope,flashCards: List<FlashCard>,
    downloadedFiles: Map<String, File>, viewModel: LessonDetailFragmentViewModel
): List<Result<Pair<String, ResponseBody>>> {
    val promises = mutableListOf<Deferred<Result<Pair<String, ResponseBody>>>>()
    flashCards.forEach { flashCard ->
        if (downloadedFiles[flashCard.englishWordAudioEndPoint] == null) {
            promises.add(coroutineScope.async {
                DownloadFlashCardEnglishAudio(
                    viewModel,
                    flashCard
                )()
            })
        }
        if (downloadedFiles[flashCard.englishTranslationAudioEndPoint] == null) {
            promises.add(coroutineScope.async {
                DownloadFlashCardTranslationAudio(
                    viewModel,
                    flashCard
                )()
            })
        }
    }
    // Results keep launch order, so two cards missing everything give card1 English, card1
    // translation, card2 English, card2 translation, and the list is empty if nothing is missing.
    return promises.awaitAll()
}
