/*
 * No-argument callback that sends a recording message with the pair's second string and a fixed
 * true flag.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.data.MaterialDialogContent

internal class ChatDetailSendMediaRecordingAction(
    private val fragment: ChatDetailFragment,
    private val pair: Pair<MaterialDialogContent, String>
) : () -> Unit {

    override fun invoke() {
        val path = pair.second
        fragment.viewModel.sendMediaRecordingMessage(path, true)
    }
}
