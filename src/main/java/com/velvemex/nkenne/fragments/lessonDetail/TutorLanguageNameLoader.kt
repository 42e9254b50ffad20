/*
 * Stores the saved language name in the shared reference, where the caller holding it can read it,
 * and shows that name in the tutor-language label.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import kotlin.jvm.internal.Ref

internal class TutorLanguageNameLoader(
    private val langName: Ref.ObjectRef<String>,
    private val fragment: LessonDetailSoundOnlyFragment,
) {
    suspend fun load() {
        // A missing language or name stores the empty string.
        langName.element = fragment.sharedPrefHelper.language()?.name.orEmpty()
        // This step is skipped when the fragment has no view or the label is not found.
        fragment.view?.findViewById<MaterialTextView>(R.id.fragment_language_learn_tutor_language_text_view)
            ?.text = fragment.getString(R.string.language_tutor, langName.element)
    }
}
