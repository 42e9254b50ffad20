/*
 * Wraps the fragment's doSearch as a no-argument callback.
 */
package com.velvemex.nkenne.fragments.searchPost

class SearchAction(private val fragment: SearchPostFragment) :
    (() -> Unit) {
    override fun invoke() {
        fragment.doSearch()
    }
}
