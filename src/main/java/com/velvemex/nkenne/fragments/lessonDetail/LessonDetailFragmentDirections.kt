/*
 * Builds the navigation requests that leave the lesson detail screen, one per destination. Each
 * private data class pairs a fixed action id with its arguments packed into a Bundle under
 * snake_case keys, which the receiving screen must read back by the same names. Callers only get
 * instances through the companion factories, typed as NavDirections, so the concrete classes stay
 * hidden.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

/**
 * The private constructor means this class is never instantiated; only its companion object is
 * used.
 */
class LessonDetailFragmentDirections private constructor() {
  private data class ToSoundTable(
    val language: String,
    val soundTables: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_sound_table

    /**
     * The getter builds a new Bundle on every read, so changing one returned Bundle does not
     * affect later reads.
     */
    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("language", this.language)
        result.putString("sound_tables", this.soundTables)
        return result
      }
  }

  private data class ToLessonSkills(
    val lessonId: String,
    val lessonName: String,
    val skills: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_lesson_skills

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lesson_id", this.lessonId)
        result.putString("lesson_name", this.lessonName)
        result.putString("skills", this.skills)
        return result
      }
  }

  private data class ToSkillDetail(
    val skill: String,
    val lessonId: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_skill_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("skill", this.skill)
        result.putString("lesson_id", this.lessonId)
        return result
      }
  }

  private data class ToFlashCardChooser(
    val lessonIds: String
  ) : NavDirections {
    override val actionId: Int = R.id.to_flash_card_chooser

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("lesson_ids", this.lessonIds)
        return result
      }
  }

  /**
   * Both flags are always written, so the destination sees an explicit false rather than a missing
   * key.
   */
  private data class ToTrailFragment(
    val isFromSignup: Boolean = false,
    val isFromSettings: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_trail_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putBoolean("is_from_signup", this.isFromSignup)
        result.putBoolean("is_from_settings", this.isFromSettings)
        return result
      }
  }

  companion object {
    /**
     * Being data classes, two directions with equal arguments compare equal.
     */
    fun toSoundTable(language: String, soundTables: String): NavDirections =
        ToSoundTable(language, soundTables)

    fun toLessonSkills(
      lessonId: String,
      lessonName: String,
      skills: String
    ): NavDirections = ToLessonSkills(lessonId, lessonName, skills)

    fun toSkillDetail(skill: String, lessonId: String): NavDirections = ToSkillDetail(skill,
        lessonId)

    fun toFlashCardChooser(lessonIds: String): NavDirections = ToFlashCardChooser(lessonIds)

    /**
     * For example, toTrailFragment(isFromSettings = true) yields is_from_signup=false and
     * is_from_settings=true.
     */
    fun toTrailFragment(isFromSignup: Boolean = false, isFromSettings: Boolean = false):
        NavDirections = ToTrailFragment(isFromSignup, isFromSettings)
  }
}
