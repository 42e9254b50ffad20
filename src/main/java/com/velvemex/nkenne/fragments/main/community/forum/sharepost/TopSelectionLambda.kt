/*
 * Handles a topic picked from the topic sheet. It shows the topic's string resource, uppercased,
 * in the selector label, tints the selector background to match, and may enable the post button.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.view.View
import android.widget.LinearLayout
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import java.util.Locale

internal class TopSelectionLambda(
        private val fragment: SharePostFragment,
        private val selectTopicLayoutBg: LinearLayout,
        private val rootView: View
) : (Int) -> Unit {
    override fun invoke(topic: Int) {
        // Locale.ROOT keeps the uppercasing independent of the device locale. The match below
        // compares against English literals, so a translated title falls to else, and NEWS and
        // unknown topics both get color_secondary.
        fragment.selectTopicTextView.text = fragment.getString(topic).uppercase(Locale.ROOT)
        // Tint the topic selector according to the chosen topic
        when (fragment.getString(topic).uppercase(Locale.ROOT)) {
            "NEWS" -> {
                selectTopicLayoutBg.backgroundTintList = rootView.context.backgroundTint(R.color.color_secondary)
            }
            "LANGUAGE PRACTICING" -> {
                selectTopicLayoutBg.backgroundTintList = rootView.context.backgroundTint(R.color.background_orange_color)
            }
            "ENTERTAINMENT" -> {
                selectTopicLayoutBg.backgroundTintList = rootView.context.backgroundTint(R.color.background_tick_green)
            }
            "OTHERS" -> {
                selectTopicLayoutBg.backgroundTintList = rootView.context.backgroundTint(R.color.background_sky_color)
            }
            else -> {
                selectTopicLayoutBg.backgroundTintList = rootView.context.backgroundTint(R.color.color_secondary)
            }
        }

        // This only enables the button, and only when the text field holds non-whitespace text; a
        // blank field leaves the button state as it was.
        if (!fragment.whatsNewTextField.text.isNullOrEmpty() && fragment.whatsNewTextField.text!!.trim().isNotEmpty()) {
            fragment.enableDisablePostButton(true)
        }
    }

}
