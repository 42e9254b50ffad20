/*
 * Menu callback that saves or unsaves the stored post and also passes the stored list position to
 * the view model.
 */
package com.velvemex.nkenne.fragments.main.community.forum

class ForumCommunitySaveFromMenu(private val fragment: ForumCommunityFragment, private val postId: Long,private val position:Int): (Boolean) -> Unit {
    override fun invoke(isSaved: Boolean) {
        fragment.viewModel.saveUnSaveCommunityPost(postId, isSaved,position)
    }
}
