/*
 * Wraps a no-argument function so that invoking this object calls it.
 */
package com.velvemex.nkenne.fragments.searchPost

data class ShowTopicSelectionSheetAction(
    private val showTopicSelectionSheet: () -> Unit
) : () -> Unit {
    override fun invoke() {
        showTopicSelectionSheet()
    }
}
