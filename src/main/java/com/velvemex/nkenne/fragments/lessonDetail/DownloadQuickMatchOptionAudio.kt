/*
 * Downloads one quick-match option's translation audio through the view model's shared web
 * service.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.data.QuickMatch

suspend fun downloadQuickMatchOptionAudio(
    viewModel: LessonDetailFragmentViewModel,
    option:QuickMatch.Option
) = viewModel.sharedWebService.downloadAudioFile(option.translationAudio)
