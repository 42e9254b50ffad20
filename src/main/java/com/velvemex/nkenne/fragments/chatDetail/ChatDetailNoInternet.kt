/*
 * When a listener fails, hides the progress bar, then shows the default no-internet view.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.data.NoInternetContent

internal suspend fun ChatDetailFragmentViewModel.handleListenerError() {
    _showHideProgressBar.emit(false)
    _showHideNoInternetView.emit(NoInternetContent.internetDefault())
}
