/*
 * Converts the skills screen's three required string arguments between a Bundle or
 * SavedStateHandle and a typed value. toBundle and toSavedStateHandle write each field under the
 * keys "lesson_id", "lesson_name" and "skills". fromBundle and fromSavedStateHandle read those
 * same keys back, so renaming a key on only one side breaks the round trip. Both readers throw
 * IllegalArgumentException when a key is absent or holds null, so any caller that builds these
 * arguments by hand must supply all three values.
 */
package com.velvemex.nkenne.fragments.skills

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SkillsFragmentArgs(
  public val lessonId: String,
  public val lessonName: String,
  public val skills: String,
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("lesson_id", this.lessonId)
    result.putString("lesson_name", this.lessonName)
    result.putString("skills", this.skills)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lesson_id", this.lessonId)
    result.set("lesson_name", this.lessonName)
    result.set("skills", this.skills)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SkillsFragmentArgs {
      // Sets the class loader before any read so the bundle can unparcel its contents using this
      // app's classes.
      bundle.setClassLoader(SkillsFragmentArgs::class.java.classLoader)
      // Each key goes through the same two checks. An absent key throws the "missing" error, and a
      // present key holding null throws the "non-null" error. An empty string passes both checks.
      val __lessonId : String?
      if (bundle.containsKey("lesson_id")) {
        __lessonId = bundle.getString("lesson_id")
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
      }
      val __lessonName : String?
      if (bundle.containsKey("lesson_name")) {
        __lessonName = bundle.getString("lesson_name")
        if (__lessonName == null) {
          throw IllegalArgumentException("Argument \"lesson_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson_name\" is missing and does not have an android:defaultValue")
      }
      val __skills : String?
      if (bundle.containsKey("skills")) {
        __skills = bundle.getString("skills")
        if (__skills == null) {
          throw IllegalArgumentException("Argument \"skills\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"skills\" is missing and does not have an android:defaultValue")
      }
      // This line is reached only when all three values are non-null, so the String? locals are
      // smart-cast to String here.
      return SkillsFragmentArgs(__lessonId, __lessonName, __skills)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SkillsFragmentArgs {
      val __lessonId : String?
      if (savedStateHandle.contains("lesson_id")) {
        __lessonId = savedStateHandle["lesson_id"]
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
      }
      val __lessonName : String?
      if (savedStateHandle.contains("lesson_name")) {
        __lessonName = savedStateHandle["lesson_name"]
        if (__lessonName == null) {
          throw IllegalArgumentException("Argument \"lesson_name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson_name\" is missing and does not have an android:defaultValue")
      }
      val __skills : String?
      if (savedStateHandle.contains("skills")) {
        __skills = savedStateHandle["skills"]
        if (__skills == null) {
          throw IllegalArgumentException("Argument \"skills\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"skills\" is missing and does not have an android:defaultValue")
      }
      return SkillsFragmentArgs(__lessonId, __lessonName, __skills)
    }
  }
}
