/*
 * Cancels the attached audio by clicking its cancel view, then runs the image picker closure and
 * rechecks the post button.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.widget.ImageView

class ClearAudioThenPickImageClosure(
    private val audioLayoutCancelImageView: ImageView,
    private val pickImageClosure: () -> Unit,
    private val fragment: CreatePostFragment
) : () -> Unit {
    override fun invoke() {
        audioLayoutCancelImageView.performClick()
        pickImageClosure.invoke()
        fragment.handleEnableDisablePostButtonScenario()
    }

}
