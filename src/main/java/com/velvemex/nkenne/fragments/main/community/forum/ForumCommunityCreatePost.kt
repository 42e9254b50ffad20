/*
 * Callback that first stops any playing post audio, then navigates to the create-post screen with
 * the stored post id as its argument.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.fragments.main.MainFragmentDirections

class ForumCommunityCreatePost(private val fragment: ForumCommunityFragment, private val postId: Long) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.stopAudioIfPlaying()
        fragment.navigate(MainFragmentDirections.toCreatePostFragment(postId))
    }
}
