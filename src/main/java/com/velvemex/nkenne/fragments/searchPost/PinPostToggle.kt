/*
 * Forwards a toggle's boolean as the pin flag for the fixed post id to pinUnpinPost.
 */
package com.velvemex.nkenne.fragments.searchPost

class PinPostToggle(private val fragment: SearchPostFragment, private val postId: Long) :
    ((Boolean) -> Unit) {
    override fun invoke(show: Boolean) {
        fragment.viewModel.pinUnpinPost(postId, show)
    }
}
