/*
 * Deferred action that passes the stored Long and two strings, in order, to addPostReport on the
 * fragment's view model.
 */
package com.velvemex.nkenne.fragments.main.community.forum

class ForumCommunityAddReport(
    private val fragment: ForumCommunityFragment,
    private val triple: Triple<Long, String, String>
) :() -> Unit{
    override fun invoke() {
        fragment.viewModel.addPostReport(triple.first, triple.second, triple.third)
    }

}
