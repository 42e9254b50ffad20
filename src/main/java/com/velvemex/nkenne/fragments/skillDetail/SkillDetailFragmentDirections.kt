/*
 * Builds the navigation action from the skill detail screen to quick match. toQuickMatch wraps the
 * lesson id and skill string in a private NavDirections with action R.id.to_quick_match. Its
 * arguments property builds a new Bundle on each read, using the keys "lesson_id" and "skill".
 */
package com.velvemex.nkenne.fragments.skillDetail

import android.os.Bundle

import androidx.navigation.NavDirections

import com.velvemex.nkenne.R

class SkillDetailFragmentDirections private constructor() {
    companion object {

        fun toQuickMatch(lessonId: String, skill: String): NavDirections =
            ToQuickMatch(lessonId, skill)
    }

    private data class ToQuickMatch(
        val lessonId: String,
        val skill: String,
    ) : NavDirections {
        override val actionId: Int = R.id.to_quick_match

        override val arguments: Bundle
            @Suppress("CyclomaticComplexMethod") get() {
                val result = Bundle()
                result.putString("lesson_id", this.lessonId)
                result.putString("skill", this.skill)
                return result
            }
    }
}
