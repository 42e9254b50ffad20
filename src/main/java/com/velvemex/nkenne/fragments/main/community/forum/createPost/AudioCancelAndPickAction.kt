/*
 * Simulates a tap on the audio layout's cancel icon so that view's own click listener runs, then
 * runs the image-picking closure. It disables posting when the text is blank or the topic label
 * still shows the placeholder.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.widget.ImageView
import com.velvemex.nkenne.R

class AudioCancelAndPickAction (private val audioLayoutCancelImageView: ImageView, private val pickImageClosure:  () -> Unit,private val fragment: CreatePostFragment) :  () -> Unit {


    override fun invoke() {
        audioLayoutCancelImageView.performClick()
        pickImageClosure()
        fragment.run {
            // Disable posting while the text is blank or no topic has been chosen
            if (whatsNewTextField.text.let { it == null || it.trim().isEmpty() } || selectTopicTextView.text.toString()
                    .uppercase()
                == getString(R.string.topic)
                    .uppercase()
            ) {
                // This only disables the button; re-enabling is left to other code, such as
                // TopicSelectedStyler.
                enableDisablePostButton(false)
            }
        }
        
    }

}
