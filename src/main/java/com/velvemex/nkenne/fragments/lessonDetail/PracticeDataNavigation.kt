/*
 * Pauses any playing audio, then opens the sound table for the selected language, passing the
 * fragment's soundTables along.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import com.velvemex.nkenne.extension.navigate

suspend fun LessonDetailSoundOnlyFragment.navigateToSoundTable() {
    // Without a selected language nothing happens; a null language name is sent as an empty
    // string.
    val currentLanguage = mainActivityViewModel.selectedLanguage() ?: return
    if (mainActivityViewModel.isPlaying()) {
        mainActivityViewModel.handlePlayPauseButton()
    }
    navigate(
        LessonDetailFragmentDirections.toSoundTable(
            currentLanguage.name.orEmpty(), soundTables
        )
    )
}
