/*
 * Re-enables pull-to-refresh on the fragment's swipe refresh layout.
 */
package com.velvemex.nkenne.fragments.main.community

internal fun NearbyCommunityFragment.enableSwipeRefresh() {
    swipeRefreshLayout.isEnabled = true
}
