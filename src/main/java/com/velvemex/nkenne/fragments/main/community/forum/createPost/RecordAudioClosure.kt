/*
 * Switches the text field back to normal post mode and opens the mic recording layout if the app
 * has audio permission. If it does not, it requests the permission.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.View
import android.text.InputFilter
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.isHasPermission
import com.velvemex.nkenne.extension.visible

class RecordAudioClosure(
    private val fragment: CreatePostFragment,
    private val rootView: View
) : () -> Unit {
    override fun invoke() {
        // Normal posts allow 250 characters rather than the poll's 80. Text already in the field
        // is not shortened here.
        fragment.whatsNewTextField.filters = arrayOf(InputFilter.LengthFilter(250))
        fragment.whatsNewTextField.hint = fragment.getString(R.string.what_s_new)
        fragment.questionTextCounterTextView.gone()
        fragment.whatsNewTextCounterTextView.visible()
        if (rootView.context.isHasPermission("android.permission.RECORD_AUDIO")) {
            fragment.messageTypeLayout.gone()
            fragment.micRecordingLayout.visible()
            fragment.handleEnableDisablePostButtonScenario()
        } else {
            // On this path the layouts stay as they are and the post button is not rechecked.
            fragment.recordAudioPermissionContract.launch("android.permission.RECORD_AUDIO")
        }
    }

}
