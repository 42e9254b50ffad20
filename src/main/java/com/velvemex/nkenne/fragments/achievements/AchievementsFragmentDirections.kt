/*
 * Builds the navigation action from the achievements screen to a single-achievement view, packing
 * its three arguments into a Bundle. The private constructor leaves the companion factory as the
 * only way to get the action.
 */
package com.velvemex.nkenne.fragments.achievements

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

public class AchievementsFragmentDirections private constructor() {
    private data class ToViewAchievement(
        val achievement: String,
        val isShowAlsoHave: Boolean,
        val isUserOwnsBadge: Boolean = false
    ) : NavDirections {
        override val actionId: Int = R.id.to_view_achievement

        /**
         * A new Bundle is built on each read; the receiving side must use the snake_case keys
         * is_show_also_have and is_user_owns_badge.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("achievement", this.achievement)
                result.putBoolean("is_show_also_have", this.isShowAlsoHave)
                result.putBoolean("is_user_owns_badge", this.isUserOwnsBadge)
                return result
            }
    }

    companion object {
        /**
         * Leaving out isUserOwnsBadge sends false.
         */
        public fun toViewAchievement(
            achievement: String,
            isShowAlsoHave: Boolean,
            isUserOwnsBadge: Boolean = false
        ): NavDirections = ToViewAchievement(achievement, isShowAlsoHave, isUserOwnsBadge)
    }
}
