package com.velvemex.nkenne.fragments.searchPost

/**
 * The id may be null and is passed to deletePost as is.
 */
class PostDeleteAction(
    private val fragment: SearchPostFragment,
    private val id: Long?
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.deletePost(id)
    }
}
