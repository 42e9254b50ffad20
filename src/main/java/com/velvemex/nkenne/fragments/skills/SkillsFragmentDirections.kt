/*
 * Builds the navigation request from the skills screen to skill detail. toSkillDetail wraps the
 * skill and lesson id in a NavDirections whose action id is to_skill_detail.
 */
package com.velvemex.nkenne.fragments.skills

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

public class SkillsFragmentDirections private constructor() {
  private data class ToSkillDetail(
    public val skill: String,
    public val lessonId: String,
  ) : NavDirections {
    public override val actionId: Int = R.id.to_skill_detail

    /**
     * A fresh Bundle holding the "skill" and "lesson_id" keys is built on every read of this
     * property.
     */
    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("skill", this.skill)
        result.putString("lesson_id", this.lessonId)
        return result
      }
  }

  public companion object {
    public fun toSkillDetail(skill: String, lessonId: String): NavDirections =
        ToSkillDetail(skill, lessonId)
  }
}
