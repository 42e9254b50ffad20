/*
 * A no-argument callback that forwards the captured Long and two Strings, in order, to
 * addPostReport on the view model.
 */
package com.velvemex.nkenne.fragments.postListing

internal class AddPostReportAction(
    private val fragment: PostListingFragment,
    private val triple: Triple<Long, String, String>,
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.addPostReport(triple.first, triple.second, triple.third)
    }
}
