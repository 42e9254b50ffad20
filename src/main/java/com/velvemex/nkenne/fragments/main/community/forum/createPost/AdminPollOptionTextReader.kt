/*
 * Reads an admin poll option's entered text from its option item view, trimmed.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.velvemex.nkenne.R

internal object AdminPollOptionTextReader : (View) -> String {
    override fun invoke(view: View): String {
        // Yields an empty string when the edit text is missing or its text is null, so callers
        // always get non-null text.
        return view
            .findViewById<TextInputEditText?>(
                R.id.single_create_post_admin_item_design_text_input_edit_text
            )
            ?.text
            ?.toString()
            ?.trim()
            ?: ""
    }
}
