/*
 * Rewinds a cached post, or its shared post, to seek 0 and sets it to PAUSE. No item position is
 * emitted, and an unknown id does nothing.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.AudioPlayType

internal suspend fun PostListingFragmentViewModel.resetForumPostAfterPlayback(
    pPostId: Long,
    pIsSharePost: Boolean
) {
    postCollection[pPostId]?.let {
        if (pIsSharePost) it.sharedPost?.updateAudioSeek(0)
        else it.post.updateAudioSeek(0)

        if (pIsSharePost) it.sharedPost?.updateAudioPlayType(AudioPlayType.PAUSE)
        else it.post.updateAudioPlayType(AudioPlayType.PAUSE)
    }
}
