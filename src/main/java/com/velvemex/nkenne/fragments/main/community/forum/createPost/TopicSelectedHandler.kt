package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.View
import com.velvemex.nkenne.extension.gone
import java.util.Locale

/**
 * Reacts to any topic selection: updates the textview, hides the
 * tooltip, applies the topic-specific tint, and re-evaluates the
 * post button state.
 */
internal class TopicSelectedHandler(private val fragment: CreatePostFragment, private val view: View) : (Int) -> Unit {
    override fun invoke(textRes: Int) {
        val text = fragment.getString(textRes).uppercase(Locale.ROOT)
        fragment.selectTopicTextView.text = text
        fragment.toolTip?.gone()
        // Receives the uppercased label, not the raw resource string.
        fragment.setColorAccordingToTopic(text, view)
        // Runs last, after the label and tint are updated.
        fragment.handleEnableDisablePostButtonScenario()
    }
}
