/*
 * Invoking this function object simulates a tap on the fragment's post button.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

class PostButtonClicker(
    private val postFragment: SharePostFragment
) : () -> Unit {
    override fun invoke() {
        postFragment.postButton.performClick()
    }
}
