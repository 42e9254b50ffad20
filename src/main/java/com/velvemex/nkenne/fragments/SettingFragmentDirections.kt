/*
 * Builds the NavDirections for each action that leaves the settings screen, reachable only through
 * the companion object because the constructor is private. Most actions carry no arguments, while
 * the follower/following/review action carries a user and a starting tab.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class SettingFragmentDirections private constructor() {
  private data class ToFollowerFollowingReview(
    val user: String,
    val initialNavigation: String = "followers"
  ) : NavDirections {
    override val actionId: Int = R.id.to_follower_following_review

    /**
     * Builds a new Bundle on each read under the keys "user" and "initial_navigation".
     * initialNavigation is "followers" unless the caller passes another value.
     */
    override val arguments: Bundle get() {
      val result = Bundle()
      result.putString("user", this.user)
      result.putString("initial_navigation", this.initialNavigation)
      return result
    }
  }

  companion object {
    fun toBlockedUser(): NavDirections = ActionOnlyNavDirections(R.id.to_blocked_user)

    fun toAboutUs(): NavDirections = ActionOnlyNavDirections(R.id.to_about_us)

    fun toFollowerFollowingReview(user: String, initialNavigation: String = "followers"):
        NavDirections = ToFollowerFollowingReview(user, initialNavigation)

    fun toManageSubscription(): NavDirections = ActionOnlyNavDirections(R.id.to_manage_subscription)

    fun toShareLink(): NavDirections = ActionOnlyNavDirections(R.id.to_share_link)

    fun toGoalsAndReminder(): NavDirections = ActionOnlyNavDirections(R.id.toGoalsAndReminder)
  }
}
