/*
 * Defines the callbacks for a follower/following row: a tap on the whole row goes to onItemClick,
 * and a tap on the message area goes to onMessageItemClick.
 */
package com.velvemex.nkenne.fragments.followerFollowingReview

import com.velvemex.nkenne.data.MinimalUser
import com.velvemex.nkenne.util.SingleItemCallback

interface FollowerFollowingActionHandler : SingleItemCallback<MinimalUser> {
    fun onMessageItemClick(user: MinimalUser)
}
