/*
 * Carries the two required string arguments of the quick match screen, lesson_id and skill,
 * between a typed object and either a navigation Bundle or a SavedStateHandle. The to* methods
 * write both values under the same keys that the from* factories read, so a round trip gives back
 * an equal object. Each factory throws IllegalArgumentException for a missing key or a null value,
 * since neither argument has a default.
 */
package com.velvemex.nkenne.fragments.quickMatch

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class QuickMatchFragmentArgs(
  val lessonId: String,
  val skill: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("lesson_id", this.lessonId)
    result.putString("skill", this.skill)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lesson_id", this.lessonId)
    result.set("skill", this.skill)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): QuickMatchFragmentArgs {
      // Sets the class loader before any read, so values in the bundle unmarshal with this class's
      // loader.
      bundle.setClassLoader(QuickMatchFragmentArgs::class.java.classLoader)
      val __lessonId : String?
      if (bundle.containsKey("lesson_id")) {
        __lessonId = bundle.getString("lesson_id")
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
      }
      val __skill : String?
      if (bundle.containsKey("skill")) {
        __skill = bundle.getString("skill")
        if (__skill == null) {
          throw IllegalArgumentException("Argument \"skill\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"skill\" is missing and does not have an android:defaultValue")
      }
      return QuickMatchFragmentArgs(__lessonId, __skill)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): QuickMatchFragmentArgs {
      // Runs the same checks as fromBundle against a SavedStateHandle; for example, a handle with
      // lesson_id set and no skill key throws at the skill check.
      val __lessonId : String?
      if (savedStateHandle.contains("lesson_id")) {
        __lessonId = savedStateHandle["lesson_id"]
        if (__lessonId == null) {
          throw IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
      }
      val __skill : String?
      if (savedStateHandle.contains("skill")) {
        __skill = savedStateHandle["skill"]
        if (__skill == null) {
          throw IllegalArgumentException("Argument \"skill\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"skill\" is missing and does not have an android:defaultValue")
      }
      return QuickMatchFragmentArgs(lessonId = __lessonId, skill = __skill)
    }
  }
}
