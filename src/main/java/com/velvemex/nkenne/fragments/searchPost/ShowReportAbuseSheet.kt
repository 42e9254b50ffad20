/*
 * Suspending fragment extension that waits, then shows the report-abuse bottom sheet for a post.
 * The sheet opens with empty prior content and reason and no attachment, and submission goes to
 * ReportSubmitAction.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.content.Context

internal suspend fun SearchPostFragment.showReportAbuseSheet(
    context: Context,
    userName: String?,
    postId: Long
) {
    customDelay(1_000)
    // A null user name is passed to the sheet as an empty string.
    this.bottomSheetHelper.showReportAbuseSheet(
        callingClassContext = context,
        userName = userName.orEmpty(),
        attachmentFile = null,
        previousContent = "",
        picasso = this.picasso,
        previousSelectedReason = "",
        onReportSubmitClick = ReportSubmitAction(
            this,
            postId
        ),
        onAttachmentClick = IgnoreReportSelection,
        isForPostCommunity = true
    )
}
