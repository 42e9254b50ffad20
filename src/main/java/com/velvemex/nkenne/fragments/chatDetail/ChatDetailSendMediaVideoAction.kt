/*
 * No-argument callback that sends a video message; only the string in the pair's second slot is
 * used.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.data.MaterialDialogContent

internal class ChatDetailSendMediaVideoAction(
    private val fragment: ChatDetailFragment,
    private val pair: Pair<MaterialDialogContent, String>
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.sendMediaVideoMessage(pair.second)
    }
}
