/*
 * Detaches the given view from the root layout and then reruns the fragment's search, in that
 * order.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.view.View
import android.view.ViewGroup

class RemoveViewThenSearch(
    private val rootView: ViewGroup,
    private val fragment: SearchPostFragment
) : ((View) -> Unit) {
    override fun invoke(view: View) {
        rootView.removeView(view)
        fragment.doSearch()
    }
}
