/*
 * When invoked, passes the report Triple's Long and two strings, in order, to the view model's
 * addPostReport.
 */
package com.velvemex.nkenne.fragments.searchPost

class PostReportAction(
    private val fragment: SearchPostFragment,
    private val report: Triple<Long, String, String>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addPostReport(report.first, report.second, report.third)
    }
}
