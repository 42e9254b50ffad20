/*
 * After customDelay(50L), replaces the nearby adapter's items with users and clears
 * isRefreshCalled.
 */
package com.velvemex.nkenne.fragments.main.community

import com.velvemex.nkenne.adapter.MessageItemUserAdapter

internal suspend fun NearbyCommunityFragment.setNearbyUsers(users: List<Any>) {
    customDelay(50L)
    (nearbyRecyclerView.adapter as MessageItemUserAdapter).items = users
    isRefreshCalled = false
}
