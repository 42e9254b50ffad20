/*
 * Forwards a toggle's boolean, with the fixed post id and list position, to
 * saveUnSaveCommunityPost on the view model.
 */
package com.velvemex.nkenne.fragments.searchPost

class SavePostToggle(
    private val fragment: SearchPostFragment,
    private val postId: Long,
    private val position: Int
) : ((Boolean) -> Unit) {
    override fun invoke(show: Boolean) {
        fragment.viewModel.saveUnSaveCommunityPost(postId, show, position)
    }
}
