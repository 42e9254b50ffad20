/*
 * Opens the report-abuse bottom sheet for one forum post after customDelay, and hands submission
 * to ForumCommunityReportSubmit for the same post id.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * Show the report-abuse sheet for this post.
 */
internal class MoreVertReportAction(
    private val fragment: ForumCommunityFragment,
    private val context: Context,
    private val userName: String?,
    private val postId: Long
) : () -> Unit {
    override fun invoke() {
        // Because the launch is tied to lifecycleScope, the pending sheet is cancelled if the
        // fragment is destroyed during the wait.
        fragment.lifecycleScope.launch {
            fragment.customDelay(1000L)
            // A null user name becomes an empty string, and the two-argument callback does
            // nothing.
            fragment.bottomSheetHelper.showReportAbuseSheet(
                context,
                userName ?: "",
                null,
                "",
                fragment.picasso,
                "",
                ForumCommunityReportSubmit(fragment, postId),
                { _, _ -> },
                true
            )
        }
    }
}
