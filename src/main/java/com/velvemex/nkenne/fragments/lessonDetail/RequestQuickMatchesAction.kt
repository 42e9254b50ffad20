/*
 * Asks the detail view model for quick matches of the skill held as the pair's second element; the
 * request is skipped when the view model is null.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.data.MaterialDialogContent
import com.velvemex.nkenne.data.Skill

class RequestQuickMatchesAction(
    private val fragment: LessonDetailSoundOnlyFragment,
    private val skillPair: Pair<MaterialDialogContent, Skill>
): () -> Unit {
    override fun invoke() {
        fragment.viewModelDetail?.requestQuickMatches(this.skillPair.second)
    }
}
