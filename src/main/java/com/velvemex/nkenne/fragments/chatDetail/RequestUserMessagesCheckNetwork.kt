/*
 * Checks the network for an empty chat: success shows the no-messages state, and any other result
 * shows the default no-internet view.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.data.NoInternetContent
import com.velvemex.nkenne.data.Result

internal suspend fun ChatDetailFragmentViewModel.handleEmptyMessages() {
    val response = sharedWebService.checkNetwork()
    if ((response is Result.Success<*>)) {
        // Emits nothing if the no-internet view is already set, so the two states never show
        // together.
        if (_showHideNoInternetView.value == null) {
            _showHideProgressBar.emit(false)
            _showNoMessage.emit(Unit)
        } else return
    } else {
        if (_showNoMessage.value == null) {
            _showHideProgressBar.emit(false)
            _showHideNoInternetView.emit(NoInternetContent.internetDefault())
        } else return
    }
}
