/*
 * Navigates to the sound table with the selected language's name and the soundTables argument,
 * returning early when no language is selected.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.extension.navigate

suspend fun LessonDetailFragment.navigateToSoundTable() {
    val selectedLanguage = mainActivityViewModel.selectedLanguage() ?: return
    val languageName = selectedLanguage.name ?: ""
    navigate(LessonDetailFragmentDirections.toSoundTable(languageName, args.soundTables))
}
