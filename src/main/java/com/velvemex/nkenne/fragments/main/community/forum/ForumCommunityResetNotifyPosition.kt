/*
 * Suspending action that resets the view model's forum notify position to its default.
 */
package com.velvemex.nkenne.fragments.main.community.forum

class ForumCommunityResetNotifyPosition(private val fragment: ForumCommunityFragment) {
    suspend operator fun invoke() {
        fragment.viewModel.makeTheNotifyForumPositionDefault()
    }

}
