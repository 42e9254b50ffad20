/*
 * Asks the fragment's view model to delete the post with the given id.
 */
package com.velvemex.nkenne.fragments.searchPost

class DeletePostAction(private val fragment: SearchPostFragment, private val postId: Long) :
    (() -> Unit) {
    override fun invoke() {
        fragment.viewModel.deletePost(postId)
    }
}
