/*
 * Sets the play type on a cached post, or on its shared post when pIsSharePost is true, waits
 * through customDelay(100), then emits the item position for that row.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.AudioPlayType

internal suspend fun PostListingFragmentViewModel.applyForumPostPlayTypeWithDelay(
    pPostId: Long,
    pItemPosition: Int,
    pIsSharePost: Boolean,
    pAudioPlayType: AudioPlayType
) {
    // An unknown id skips the update, but the delay and emit still run.
    postCollection[pPostId]?.let {
        if (pIsSharePost) it.sharedPost?.updateAudioPlayType(pAudioPlayType)
        else it.post.updateAudioPlayType(pAudioPlayType)
    }
    customDelay(100)
    _notifyCommunityForumPostItem.emit(pItemPosition)
}
