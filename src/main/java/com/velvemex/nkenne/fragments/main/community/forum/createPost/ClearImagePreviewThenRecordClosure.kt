/*
 * Resets the image and poll icon tints and clears the image previews. It then runs the given audio
 * recording closure.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.View
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint

class ClearImagePreviewThenRecordClosure(
    private val fragment: CreatePostFragment,
    private val rootView: View,
    private val recordAudioClosure: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.pickSelectImageView.imageTintList = rootView
            .context.backgroundTint(R.color.color_light_gray)
        fragment.adminPollImageView.imageTintList = rootView
            .context.backgroundTint(R.color.color_light_gray)
        fragment.imagePreviewAdapter.items = emptyList()
        // Runs after the previews are emptied, so the recording setup starts with no images
        // attached.
        recordAudioClosure.invoke()
    }

}
