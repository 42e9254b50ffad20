/*
 * Submit handler for the report sheet that forwards the post id, the chosen reason and the report
 * text to the fragment's view model.
 */
package com.velvemex.nkenne.fragments.searchPost

import java.io.File

class ReportSubmitAction(
    private val fragment: SearchPostFragment,
    private val postId: Long
) : (
        String,
        String,
        File?,
        Boolean
) -> Unit {
    override fun invoke(
        reportContent: String,
        newSelectedReason: String,
        media: File?,
        isCommunity: Boolean
    ) {
        // The view model takes the reason before the content, the reverse of the callback's order.
        fragment.viewModel.addPostReport(
            postId,
            newSelectedReason,
            reportContent
        )
    }
}
