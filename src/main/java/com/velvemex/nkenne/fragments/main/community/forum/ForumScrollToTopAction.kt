/*
 * A suspending action that scrolls the forum list back to its first item, once the fragment's
 * customDelay has returned.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.R
import kotlinx.coroutines.CoroutineScope

/**
 * Scroll to the top of the forum list.
 */
internal class ForumScrollToTopAction(
    private val fragment: ForumCommunityFragment,
    private val view: View
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Runs before the lookup, so the scroll starts only after customDelay(1000L) completes.
        fragment.customDelay(1000L)
        // Finds the RecyclerView from the stored view on each call and animates the scroll to
        // position 0.
        view.findViewById<RecyclerView>(R.id.fragment_forum_community_recycler_view)
            .smoothScrollToPosition(0)
    }
}
