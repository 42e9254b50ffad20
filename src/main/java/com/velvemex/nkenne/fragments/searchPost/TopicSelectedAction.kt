/*
 * Handles a chosen topic. It shows the topic label in the selector, switches the selector to the
 * secondary-colour selected style, and reruns the search.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.getColorCompat

class TopicSelectedAction(
    private val fragment: SearchPostFragment,
    private val view: View,
    private val selectTopicLayout: LinearLayout,
    private val selectTopicLayoutDropdownIcon: ImageView
) : (Int) -> Unit {
    override fun invoke(topic: Int) {
        // topic is a string resource id, such as R.string.news coming from SelectNewsTopic.
        fragment.selectTopicTextView.text = fragment.getString(
            topic
        )
        fragment.selectTopicTextView.setTextColor(
            view.context.getColorCompat(
                R.color.color_secondary
            )
        )
        selectTopicLayout.setBackgroundResource(R.drawable.spacing_normal_curve_drawable_with_secondry_stroke)
        selectTopicLayoutDropdownIcon.imageTintList =
            view.context.backgroundTint(R.color.color_secondary)

        // Unlike ResetTopicSelection, this searches even when the query text is empty.
        fragment.doSearch()
    }
}
