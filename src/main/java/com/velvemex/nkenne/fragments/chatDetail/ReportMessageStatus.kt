/*
 * Forwards a message to firestoreDatabaseHelper.updateMessage; being private, it is callable only
 * within this file.
 */
package com.velvemex.nkenne.fragments.chatDetail

private suspend fun ChatDetailFragmentViewModel.reportMessageStatus(messageEntity: Message) {
    firestoreDatabaseHelper.updateMessage(messageEntity)
}
