/*
 * Applies the selected look to the topic picker for a topic string resource id. The label shows
 * that string in upper case, and the label, border and dropdown icon use the secondary color.
 * Posting is then enabled if the post already has recorded audio, at least one image preview or
 * non-blank text.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.getColorCompat

class TopicSelectedStyler ( private val fragment: CreatePostFragment,
                            private val rootView: View,
                            private val selectTopicLayout: LinearLayout,
                            private val selectTopicLayoutDropdownIcon: ImageView

) :  (Int) -> Unit {


    override fun invoke(topic: Int) {
        fragment.selectTopicTextView.apply {
            text = fragment.getString(topic)
                .uppercase()
            rootView.context.getColorCompat(R.color.color_secondary).run {
                setTextColor(this)
            }
        }
        rootView.context.run {
                selectTopicLayout.setBackgroundResource(R.drawable.spacing_normal_curve_drawable_with_secondry_stroke)
                selectTopicLayoutDropdownIcon.imageTintList =
                    backgroundTint(R.color.color_secondary)
        }

        // Enable posting once there is audio, an image or non-blank text
        if (fragment._lastAudioRecordedFile != null || fragment.imagePreviewAdapter.itemCount != 0 || fragment.whatsNewTextField.text
                .let { it != null && it.trim().isNotEmpty() }
        ) {
            // Nothing disables the button here. Without content the button keeps its earlier
            // state, such as the disabled state set by DefaultTopicStyler.
            fragment.enableDisablePostButton(true)
        }
    }
}
