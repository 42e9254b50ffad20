/*
 * Callable action that requests all minimal lessons for the selected language, running on the
 * fragment's lifecycle scope.
 */
package com.velvemex.nkenne.fragments.chatDetail

import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

internal class LoadLanguageLessonsAction(
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        fragment.lifecycleScope.launch {
            // With no language selected, the coroutine ends without any request.
            val language = fragment.activityViewModel.selectedLanguage() ?: return@launch
            fragment.viewModel.requestAllMinimalLessons(language.id)
        }
    }
}
