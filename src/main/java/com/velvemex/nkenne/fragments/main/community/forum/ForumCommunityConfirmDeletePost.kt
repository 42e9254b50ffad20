/*
 * Confirm action for the delete-post dialog; it asks the fragment's view model to delete the
 * stored post id.
 */
package com.velvemex.nkenne.fragments.main.community.forum

class ForumCommunityConfirmDeletePost(
    private val fragment: ForumCommunityFragment,
    private val postId: Long
) :() -> Unit{
    override fun invoke() {
        fragment.viewModel.deletePost(postId)
    }

}
