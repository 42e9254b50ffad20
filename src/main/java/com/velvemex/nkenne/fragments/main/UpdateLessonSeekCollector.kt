/*
 * Passes each non-null (first, second) pair to handleLessonCompletion, with false as the second
 * argument.
 */
package com.velvemex.nkenne.fragments.main

import kotlinx.coroutines.flow.FlowCollector

internal class UpdateLessonSeekCollector(
    private val fragment: MainFragment
) : FlowCollector<Pair<Long, Long>?> {
    override suspend fun emit(pair: Pair<Long, Long>?) {
        // Null pairs are ignored; the URL becomes empty when lessonDetailSoundOnlyFragment, its
        // view model or mediaUrl is null.
        pair?.let {
            fragment.viewModel.handleLessonCompletion(
                pair.first,
                false,
                pair.second,
                MainFragment
                    .lessonDetailSoundOnlyFragment
                    ?.mainActivityViewModel
                    ?.mediaUrl ?: ""
            )
        }
    }
}
