package com.velvemex.nkenne.fragments.main.community.forum.createpost

/**
 * Performs a click on the fragment's post button.
 */
internal class PostButtonClicker(private val fragment: CreatePostFragment) : () -> Unit {
    override fun invoke() {
        // performClick runs the button's own listener, so there is one posting path.
        fragment.postButton.performClick()
    }
}
