package com.velvemex.nkenne.fragments.chatDetail

/**
 * No sorting happens here; the list is emitted in the order received.
 */
private suspend fun ChatDetailFragmentViewModel.requestUserMessagesEmitMessages(newSortedMessages: List<Message>) {
    _messages.emit(newSortedMessages)
}
