/*
 * Builds the navigation action to_view_all_achievement with three string arguments. The private
 * constructor and private data class mean callers can only go through the companion's
 * toViewAllAchievement factory, which returns a plain NavDirections.
 */
package com.velvemex.nkenne.fragments.shareLink

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class ShareLinkFragmentDirections private constructor() {
  private data class ToViewAllAchievement(
    val userAchievements: String,
    val allAchievements: String,
    val performance: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_view_all_achievement

    /**
     * A new Bundle is built on every read, and its keys must match the argument names the
     * destination expects.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("userAchievements", this.userAchievements)
        result.putString("allAchievements", this.allAchievements)
        result.putString("performance", this.performance)
        return result
      }
  }

  companion object {
    fun toViewAllAchievement(
      userAchievements: String,
      allAchievements: String,
      performance: String
    ): NavDirections = ToViewAllAchievement(userAchievements, allAchievements, performance)
  }
}
