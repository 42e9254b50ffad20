/*
 * Requests languages, then lessons for the selected language; does nothing when no language is
 * selected.
 */
package com.velvemex.nkenne.fragments.main.lesson.all

suspend fun AllLessonFragment.loadLanguageLessons() {
    val selectedLanguage = activityViewModel.selectedLanguage() ?: return

    activityViewModel.requestLanguages(true)
    viewModel.requestLesson(selectedLanguage)
}
