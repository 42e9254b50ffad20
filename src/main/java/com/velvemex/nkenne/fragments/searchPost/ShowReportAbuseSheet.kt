package com.velvemex.nkenne.fragments.searchPost

import android.content.Context

/**
 * Suspends, so it must run inside a coroutine scope.
 */
internal suspend fun SearchPostFragment.showReportAbuseSheet(
    context: Context,
    userName: String?,
    postId: Long
) {
    // Waits before the sheet opens.
    customDelay(1_000)
    this.bottomSheetHelper.showReportAbuseSheet(
        context = context,
        namePlaceholder = userName.orEmpty(),
        initialDescription = null,
        initSelectedReason = "",
        picasso = this.picasso,
        userName = "",
        onSubmit = ReportSubmitAction(
            this,
            postId
        ),
        onSelection = IgnoreReportSelection,
        includeEmbeddedReportAbuse = true
    )
}
