/*
 * Downloads a quick match's question audio through the view model's shared web service.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.data.QuickMatch

suspend fun downloadQuickMatchQuestionAudio(
    viewModel: LessonDetailFragmentViewModel,
    quickMatch:QuickMatch
) = viewModel.sharedWebService.downloadAudioFile(quickMatch.questionAudio)
