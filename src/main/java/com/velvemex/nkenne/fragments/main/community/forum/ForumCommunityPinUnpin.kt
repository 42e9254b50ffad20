/*
 * Deferred pin toggle: the pair holds the post id and the pin flag, and both go to pinUnpinPost.
 */
package com.velvemex.nkenne.fragments.main.community.forum

class ForumCommunityPinUnpin(
    private val fragment: ForumCommunityFragment,
    private val pair: Pair<Long, Boolean>
) :() -> Unit{
    override fun invoke() {
    fragment.viewModel.pinUnpinPost(pair.first, pair.second)
    }

}
