/*
 * Passes the news string resource id to the topic selection handler when invoked.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.R

class SelectNewsTopic(
    private val onTopSelection: (Int) -> Unit
) : () -> Unit {
    override fun invoke() {
        onTopSelection(
            R.string.news
        )
    }
}
