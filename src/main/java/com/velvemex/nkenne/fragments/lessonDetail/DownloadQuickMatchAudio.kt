/*
 * Fetches all missing quick-match audio concurrently. For each quick match it checks the question
 * clip, then the translation clip, then each answer option's translation clip against the endpoint
 * keys of downloadedFiles. It starts one async download per missing clip in the given scope and
 * awaits all of them together.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.data.QuickMatch
import com.velvemex.nkenne.data.Result
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll
import okhttp3.ResponseBody
import java.io.File

suspend fun downloadQuickMatchAudio(
    coroutineScope: CoroutineScope,quickMatches: List<QuickMatch>,
    downloadedFiles: Map<String, File>, viewModel: LessonDetailFragmentViewModel
): List<Result<Pair<String, ResponseBody>>> {
    val promises = mutableListOf<Deferred<Result<Pair<String, ResponseBody>>>>()
    quickMatches.forEach { quickMatch ->
        if (downloadedFiles[quickMatch.questionAudioEndPoint] == null) {
            promises.add(coroutineScope.async {
                downloadQuickMatchQuestionAudio(
                    viewModel,
                    quickMatch
                )
            })
        }
        if (downloadedFiles[quickMatch.translationAudioEndPoint] == null) {
            promises.add(coroutineScope.async {
                downloadQuickMatchTranslationAudio(
                    viewModel,
                    quickMatch
                )
            })
        }
        // Each answer option is checked separately, so one quick match can add up to two requests
        // plus one per option.
        quickMatch.answers.forEach { option ->
            if (downloadedFiles[option.translationAudioEndPoint] == null) {
                promises.add(coroutineScope.async {
                    downloadQuickMatchOptionAudio(
                        viewModel,
                        option
                    )
                })
            }
        }
    }
    // awaitAll keeps launch order and rethrows the first failure from any deferred.
    return promises.awaitAll()
}
