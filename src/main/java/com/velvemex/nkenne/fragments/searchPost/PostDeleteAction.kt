package com.velvemex.nkenne.fragments.searchPost

/**
 * The id may be null; a null id deletes nothing.
 */
class PostDeleteAction(
    private val fragment: SearchPostFragment,
    private val id: Long?
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deletePost(id ?: return)
    }
}
