/*
 * Defers an abuse report into a no-argument callback that passes both strings and the optional
 * file, in order, to the view model.
 */
package com.velvemex.nkenne.fragments.chatDetail

import java.io.File

internal class ChatDetailReportAbuseAction(
    private val fragment: ChatDetailFragment,
    private val triple: Triple<String, File?, String>
) : () -> Unit {

    override fun invoke() {
        fragment.viewModel.reportAbuse(triple.first, triple.second, triple.third)
    }
}
