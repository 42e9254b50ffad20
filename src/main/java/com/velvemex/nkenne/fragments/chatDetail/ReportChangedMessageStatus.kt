/*
 * Passes a changed message to firestoreDatabaseHelper.updateMessage, suspending until that call
 * returns.
 */
package com.velvemex.nkenne.fragments.chatDetail

internal suspend fun ChatDetailFragmentViewModel.reportChangedMessageStatus(messageEntity: Message) {
    firestoreDatabaseHelper.updateMessage(messageEntity)
}
