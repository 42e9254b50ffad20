/*
 * Menu callback that stops any playing audio, then pins or unpins the stored post according to its
 * Boolean argument.
 */
package com.velvemex.nkenne.fragments.main.community.forum

class ForumCommunityPinPostFromMenu(private val fragment: ForumCommunityFragment, private val postId: Long): (Boolean) -> Unit {
    override fun invoke(isPin: Boolean) {

        fragment.viewModel.stopAudioIfPlaying()
        fragment.viewModel.pinUnpinPost(postId,isPin)
    }
}
