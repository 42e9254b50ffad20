package com.velvemex.nkenne.fragments.postListing

internal class PinUnpinPostAction(
    private val fragment: PostListingFragment,
    private val pair: Pair<Long, Boolean>
) : () -> Unit {
    override fun invoke() {
        // The first value is the post id and the second is the pin state.
        fragment.viewModel.pinUnpinPost(pair.first, pair.second)
    }
}
