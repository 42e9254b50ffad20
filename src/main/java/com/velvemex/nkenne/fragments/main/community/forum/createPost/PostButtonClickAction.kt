/*
 * Triggers the fragment's post button as if tapped, so its existing click listener runs.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

class PostButtonClickAction(private val fragment: CreatePostFragment) :  () -> Unit {


    override fun invoke() {
        fragment.postButton.performClick()
    }

}
