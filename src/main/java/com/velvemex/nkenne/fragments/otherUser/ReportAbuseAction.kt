/*
 * When invoked, files an abuse report through the fragment's view model, unpacking one bundled
 * report value into separate arguments.
 */
package com.velvemex.nkenne.fragments.otherUser

import java.io.File

class ReportAbuseAction(
     val fragment :OtherUserProfileFragment,
     val report  :Triple<String, File, Pair<String, Boolean>>
) : () -> Unit {
    override fun invoke() {
        // The order matters: the first String, then the File, then the nested Pair's String and
        // Boolean, matching reportAbuse's parameter positions.
        fragment.viewModel.reportAbuse(
            report.first,
            report.second,
            report.third.first,
            report.third.second
        )
    }
}
