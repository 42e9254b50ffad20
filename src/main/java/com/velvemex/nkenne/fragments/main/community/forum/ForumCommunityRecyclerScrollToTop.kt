/*
 * Observer that smoothly scrolls the forum list back to its first item for each non-null event. A
 * null event is ignored.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import androidx.recyclerview.widget.RecyclerView

class ForumCommunityRecyclerScrollToTop(private val recyclerView: RecyclerView) : (Unit?) -> Unit {
    override fun invoke(event: Unit?) {
        event ?: return
        recyclerView.smoothScrollToPosition(
            /* position = */ 0)
    }
}
