/*
 * Share action for a post: it stops audio, then navigates to the SharePost screen with this post
 * id.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import com.velvemex.nkenne.extension.navigate
import com.velvemex.nkenne.fragments.main.MainFragmentDirections

/**
 * Navigate to SharePost fragment for this post.
 */
internal class MoreVertSharePostAction(
    private val fragment: ForumCommunityFragment,
    private val postId: Long
) : () -> Unit {
    override fun invoke() {
        // Runs first, before the fragment navigates away.
        fragment.viewModel.stopAudioIfPlaying()
        fragment.navigate(MainFragmentDirections.toSharePost(postId))
    }
}
