/*
 * Puts the create-post screen into admin poll mode when invoked. It caps the text field at 80
 * characters, swaps the hint and the two counters, tints the poll icon dark brown and the image
 * and audio icons light gray, and shows the poll views. It then gives the option list two fresh
 * AdminPollOption entries and rechecks the post button. Each call replaces the option list, so
 * invoking it again resets any options already entered.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.text.InputFilter
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.visible

class AdminPollClosure(
    private val fragment: CreatePostFragment,
    private val rootView: View
) : () -> Unit {
    override fun invoke() {
        val text = fragment.whatsNewTextField.text
        if (text != null) {
            val string = text.toString()
            if (string.isNotEmptyAndBlank()) {
                // A poll question is limited to 80 characters, so cut existing text down to fit
                val text = fragment.whatsNewTextField.text
                val string = text?.toString()
                if (string != null && string.length > 80) {
                    fragment.whatsNewTextField
                        .setText(string.substring(0, 80))
                }
            }
        }
        fragment.whatsNewTextField.filters = arrayOf(InputFilter.LengthFilter(80))
        fragment.whatsNewTextField.hint = fragment.getString(R.string.write_your_question)
        fragment.questionTextCounterTextView.visible()
        fragment.whatsNewTextCounterTextView.gone()
        fragment.adminPollImageView.imageTintList = rootView.context
            .backgroundTint(R.color.color_dark_brown)
        fragment.pickSelectImageView.imageTintList = rootView.context
            .backgroundTint(R.color.color_light_gray)
        fragment.pickAudioImageView.imageTintList = rootView.context
            .backgroundTint(R.color.color_light_gray)
        // adminPollShowHideView holds view IDs, which are looked up in rootView.
        fragment.adminPollShowHideView.forEach { view ->
            rootView.findViewById<View>(view).visible()
        }
        fragment.recyclerView.layoutManager = LinearLayoutManager(rootView.context)
        // The list starts with two options.
        fragment.adminPollOptionAdapter.items = listOf(AdminPollOption.instance(), AdminPollOption.instance())
        fragment.recyclerView.adapter = fragment.adminPollOptionAdapter
        // Runs last so that the button state reflects the trimmed text and the new options.
        fragment.handleEnableDisablePostButtonScenario()
    }
}
