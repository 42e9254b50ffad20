/*
 * Marks a cached post, or its shared post, as LOADING, logs the item position with both play
 * types, then emits the position. A missing id or a null shared post skips the update but still
 * logs and emits.
 */
package com.velvemex.nkenne.fragments.postListing

import com.velvemex.nkenne.data.AudioPlayType

import timber.log.Timber

internal suspend fun PostListingFragmentViewModel.syncForumPostPlaybackState(
    pPostId: Long,
    pItemPosition: Int,
    pIsSharePost: Boolean
) {
    postCollection[pPostId]?.let {
        if (pIsSharePost) it.sharedPost?.updateAudioPlayType(AudioPlayType.LOADING)
        else it.post.updateAudioPlayType(AudioPlayType.LOADING)
    }
    Timber.e("Updating position --> \$$pItemPosition -" + postCollection[pPostId]?.post?.playType + "-" + postCollection[pPostId]?.sharedPost?.playType)
    _notifyCommunityForumPostItem.emit(pItemPosition)
}
