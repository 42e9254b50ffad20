/*
 * Sets the given play type on a cached post or its shared post and emits the item position with no
 * delay first. The emit happens even when the id is not cached.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.AudioPlayType

internal suspend fun PostListingFragmentViewModel.updateForumPostPlayType(
    pPostId: Long,
    pItemPosition: Int,
    pIsSharePost: Boolean,
    pAudioPlayType: AudioPlayType
) {
    val post = postCollection[pPostId]
    post?.let {
        if (pIsSharePost) post.sharedPost?.updateAudioPlayType(pAudioPlayType)
        else post.post.updateAudioPlayType(pAudioPlayType)
    }
    _notifyCommunityForumPostItem.emit(pItemPosition)
}
