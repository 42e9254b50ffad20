/*
 * Holds the two required string navigation arguments, "language" and "sound_tables", and converts
 * them to and from a Bundle or a SavedStateHandle. The two writer methods store both values under
 * the same keys the two factory methods read, so a round trip gives back an equal object. Each
 * factory throws IllegalArgumentException when a key is absent or maps to null. "language" is
 * checked first, so when both arguments are bad the message names "language".
 */
package com.velvemex.nkenne.fragments.soundTable

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The soundTables property is stored under the key "sound_tables", not under its own name, so any
 * other code reading these values must use that snake-case spelling.
 */
data class SoundTableFragmentArgs(
  val language: String,
  val soundTables: String
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("language", this.language)
    result.putString("sound_tables", this.soundTables)
    return result
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("language", this.language)
    result.set("sound_tables", this.soundTables)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SoundTableFragmentArgs {
      bundle.setClassLoader(SoundTableFragmentArgs::class.java.classLoader)
      val __language : String?
      if (bundle.containsKey("language")) {
        __language = bundle.getString("language")
        if (__language == null) {
          throw IllegalArgumentException("Argument \"language\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"language\" is missing and does not have an android:defaultValue")
      }
      val __soundTables : String?
      if (bundle.containsKey("sound_tables")) {
        __soundTables = bundle.getString("sound_tables")
        if (__soundTables == null) {
          throw IllegalArgumentException("Argument \"sound_tables\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sound_tables\" is missing and does not have an android:defaultValue")
      }
      // Both locals are smart-cast to String here because every path that leaves them null has
      // already thrown.
      return SoundTableFragmentArgs(__language, __soundTables)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SoundTableFragmentArgs {
      val __language : String?
      if (savedStateHandle.contains("language")) {
        __language = savedStateHandle["language"]
        if (__language == null) {
          throw IllegalArgumentException("Argument \"language\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"language\" is missing and does not have an android:defaultValue")
      }
      val __soundTables : String?
      if (savedStateHandle.contains("sound_tables")) {
        __soundTables = savedStateHandle["sound_tables"]
        if (__soundTables == null) {
          throw IllegalArgumentException("Argument \"sound_tables\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"sound_tables\" is missing and does not have an android:defaultValue")
      }
      return SoundTableFragmentArgs(__language, __soundTables)
    }
  }
}
