/*
 * Leaves admin poll mode and then hands off to the audio recording closure it was given. It resets
 * the image and poll icon tints, empties the poll options and hides the poll views.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.View
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.gone

class ClearAdminPollThenRecordClosure(
    private val fragment: CreatePostFragment,
    private val rootView: View,
    private val recordAudioClosure: () -> Unit
) : () -> Unit {
    override fun invoke() {
        fragment.pickSelectImageView
            .imageTintList = rootView.context.backgroundTint(R.color.color_light_gray)
        fragment.adminPollImageView
            .imageTintList = rootView.context.backgroundTint(R.color.color_light_gray)
        // Emptying the items drops any options typed so far.
        fragment.adminPollOptionAdapter.items = emptyList()
        fragment.adminPollShowHideView
            .forEach { view -> rootView.findViewById<View>(view)?.gone() }
        // Called last, so recording setup sees the poll state already cleared.
        recordAudioClosure.invoke()
    }

}
