/*
 * Finishes a message update: clears the empty and no-internet states, hides the progress bar,
 * marks data as loaded, and emits messages newest first.
 */
package com.velvemex.nkenne.fragments.chatDetail

import kotlin.jvm.internal.Ref

internal suspend fun ChatDetailFragmentViewModel.finishMessageUpdate(
    changedData: MutableMap<String, Message>,
    isRecyclerViewScrollToBottom: Ref.BooleanRef,
) {
    _showHideNoInternetView.emit(null)
    _showNoMessage.emit(null)
    _showHideProgressBar.emit(false)
    mIsDataLoaded = true
    val sortedMessages = changedData.values.sortedByDescending { it.createdAt }
    _messages.emit(sortedMessages)
    // The scroll signal is emitted, then reset to null after customDelay(200L); clearing the
    // shared flag stops later updates from scrolling.
    if (isRecyclerViewScrollToBottom.element) {
        _scrollToBottom.emit(Unit)
        customDelay(200L)
        _scrollToBottom.emit(null)
        isRecyclerViewScrollToBottom.element = false
    }
}
