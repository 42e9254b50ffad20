package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.View
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import java.util.Locale

/**
 * Clears the topic selection: background tint back to secondary,
 * topic textview back to the placeholder string, and the post
 * button disabled.
 */
internal class TopicSelectionResetAction(
    private val fragment: CreatePostFragment,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        fragment.selectTopicLayoutBg.backgroundTintList =
            view.context.backgroundTint(R.color.color_secondary)
        // Uses Locale.ROOT, as TopicSelectedHandler does, so the placeholder casing ignores the
        // device locale.
        fragment.selectTopicTextView.text =
            fragment.getString(R.string.topic).uppercase(Locale.ROOT)
        // With no topic selected, posting stays disabled.
        fragment.enableDisablePostButton(false)
    }
}
