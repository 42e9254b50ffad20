/*
 * When invoked, calls pinUnpinPost on the view model with the pair's post id first and its flag
 * second.
 */
package com.velvemex.nkenne.fragments.searchPost

class PinPostAction(
    private val fragment: SearchPostFragment,
    private val pair: Pair<Long, Boolean>
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.pinUnpinPost(pair.first, pair.second)
    }
}
