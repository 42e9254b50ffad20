/*
 * Callback that deletes the stored post through the view model at once, with no confirmation step
 * in between.
 */
package com.velvemex.nkenne.fragments.main.community.forum

class ForumCommunityDeletePost(private val fragment: ForumCommunityFragment, private val postId: Long) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deletePost(postId)
    }

}
