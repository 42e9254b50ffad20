/*
 * Emits the caller's already sorted list to _messages after a message is removed.
 */
package com.velvemex.nkenne.fragments.chatDetail

internal suspend fun ChatDetailFragmentViewModel.handleRemovedMessage(newSortedMessages: List<Message>) {
    _messages.emit(newSortedMessages)
}
