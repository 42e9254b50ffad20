/*
 * Defers a message deletion into a no-argument callback that runs later.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.data.MaterialDialogContent

internal class ChatDetailDeleteMessageAction(
    private val fragment: ChatDetailFragment,
    private val triple: Triple<MaterialDialogContent, String, Boolean>
) : () -> Unit {

    override fun invoke() {
        // Only the string and flag reach the view model; the dialog content in the first slot is
        // not used.
        fragment.viewModel.deleteMessage(triple.second, triple.third)
    }
}
