/*
 * Resets the topic picker to its unselected look. The label, dropdown icon tint and layout border
 * all use light gray, the label shows the placeholder topic string in upper case, and posting is
 * disabled.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.getColorCompat

class DefaultTopicStyler(
    private val fragment: CreatePostFragment,
    private val rootView: View,
    private val selectTopicLayoutDropdownIcon: ImageView,
    private val selectTopicLayout: LinearLayout
) : () -> Unit {
    override fun invoke() {
        fragment.selectTopicTextView.apply {
            rootView.context.getColorCompat(R.color.color_light_gray).run {
                setTextColor(this)
            }
        }
        rootView.context.run {
            selectTopicLayoutDropdownIcon.imageTintList =
                backgroundTint(R.color.color_light_gray)
            selectTopicLayout.setBackgroundResource(
                R.drawable.spacing_normal_curve_drawable_with_gray_stroke
            )
        }
        // This uppercased placeholder is what AudioCancelAndPickAction compares the label against,
        // ignoring case, to tell that no topic is chosen.
        fragment.selectTopicTextView.text = fragment.getString(R.string.topic)
            .uppercase()
        // The button is disabled whatever the text or media state, because a topic is required.
        fragment.enableDisablePostButton(false)

    }

}
