/*
 * Clears the topic filter on the search screen. It returns the topic selector to its gray
 * unselected look and default label, then either empties the results or reruns the search on the
 * current query text.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.isEmptyAndBlank
import com.velvemex.nkenne.extension.getColorCompat

class ResetTopicSelection(
    private val fragment: SearchPostFragment,
    private val view: View,
    private val selectTopicLayoutDropdownIcon: ImageView,
    private val selectTopicLayout: LinearLayout
) : () -> Unit {
    override fun invoke() {
        fragment.selectTopicTextView.setTextColor(
            view.context.getColorCompat(
                R.color.color_light_gray
            )
        )
        // The gray tint and gray-stroked background undo the secondary-colour styling that
        // TopicSelectedAction applies.
        selectTopicLayoutDropdownIcon.imageTintList =
            view.context.backgroundTint(R.color.color_light_gray)
        selectTopicLayout.setBackgroundResource(R.drawable.spacing_normal_curve_drawable_with_gray_stroke)
        fragment.selectTopicTextView.text = fragment.getString(
            R.string.topic
        )
        // Whitespace-only query text counts as empty, so with no topic and no text the results are
        // cleared and no search runs.
        if (fragment.searchPostTextField.text.toString().trim().isEmptyAndBlank()) {
            fragment.viewModel.clearItems()
        } else {
            fragment.doSearch()
        }
    }
}
