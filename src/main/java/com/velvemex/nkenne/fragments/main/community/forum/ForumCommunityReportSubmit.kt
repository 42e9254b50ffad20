/*
 * Report callback for the stored post. Note that it receives the content first but passes the
 * reason first to addPostReport.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import java.io.File

class ForumCommunityReportSubmit(private val fragment: ForumCommunityFragment, private val postId: Long): (String, String, File?, Boolean) -> Unit {

    override fun invoke(reportContent: String, newSelectedReason: String, file: File?, isChecked: Boolean) {
        fragment.viewModel.addPostReport(postId,newSelectedReason,reportContent)
    }
}
