/*
 * Opens the report-abuse sheet for a fixed post. The sheet function suspends, so it runs in a
 * coroutine on the fragment's lifecycleScope and is cancelled with that lifecycle.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.content.Context
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ReportSheetLauncher(
    private val fragment: SearchPostFragment,
    private val context: Context,
    private val userName: String?,
    private val postId: Long
) : () -> Unit{
    override fun invoke() {
        fragment.lifecycleScope.launch {
            fragment.showReportAbuseSheet(
                context,
                userName,
                postId
            )
        }
    }
}
