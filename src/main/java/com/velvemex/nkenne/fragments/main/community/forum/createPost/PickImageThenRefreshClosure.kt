/*
 * Runs the given image picker closure and then rechecks the post button state.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

class PickImageThenRefreshClosure(
    private val pickImageClosure: () -> Unit,
    private val fragment: CreatePostFragment
) : () -> Unit {
    override fun invoke() {
        pickImageClosure.invoke()
        fragment.handleEnableDisablePostButtonScenario()
    }
}
