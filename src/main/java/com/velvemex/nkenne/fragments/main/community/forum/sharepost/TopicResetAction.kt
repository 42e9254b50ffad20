/*
 * Returns the topic picker to its unselected look: the topic layout's tint goes back to
 * color_secondary, the label shows the generic topic string in upper case, and the fragment's post
 * button is disabled.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.view.View
import android.widget.LinearLayout
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint

class TopicResetAction(
    private val selectTopicLayoutBg: LinearLayout,
    private val anchorView: View,
    private val postFragment: SharePostFragment
) : () -> Unit {
    override fun invoke() {
        selectTopicLayoutBg.backgroundTintList =
            anchorView.context.backgroundTint(R.color.color_secondary)
        postFragment.selectTopicTextView.text =
            postFragment.getString(R.string.topic).uppercase()
        postFragment.enableDisablePostButton(false)
    }
}
