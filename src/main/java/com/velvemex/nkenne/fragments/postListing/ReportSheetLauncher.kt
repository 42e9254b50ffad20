/*
 * Shows the report-abuse bottom sheet for a post inside the fragment's lifecycle scope after
 * calling customDelay(1000L), and passes a submitted report to the view model.
 */
package com.velvemex.nkenne.fragments.postListing

import android.content.Context

import androidx.lifecycle.lifecycleScope

import kotlinx.coroutines.launch

internal class ReportSheetLauncher(
    private val fragment: PostListingFragment,
    private val context: Context,
    private val userName: String?,
    private val postId: Long,
) : () -> Unit {

    override fun invoke() {
        // The coroutine is cancelled with the fragment's lifecycle, so a destroyed fragment never
        // shows the sheet after the wait.
        fragment.lifecycleScope.launch {

            fragment.customDelay(1000L)

            fragment.bottomSheetHelper.showReportAbuseSheet(
                context,
                userName.orEmpty(),
                null,
                "",
                fragment.picasso,
                "",
                { report, id, _, _ ->
                    fragment.viewModel.addPostReport(postId, id, report)
                },
                { _, _ -> },
                true
            )
        }
    }
}
