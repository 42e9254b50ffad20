/*
 * Shows or hides the no-results text and, either way, refills it from a format string with the
 * search field's current text. A null field text is passed as null.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.visible

class NoSearchResultVisibility(
    private val noSearchResultTextView: MaterialTextView,
    private val fragment: SearchPostFragment
) : ((Boolean) -> Unit) {
    override fun invoke(show: Boolean) {
        noSearchResultTextView.visible(show)
        noSearchResultTextView.text = fragment.getString(
            R.string.no_search_post_found_with_query,
            fragment.searchPostTextField.text?.toString()
        )
    }
}
