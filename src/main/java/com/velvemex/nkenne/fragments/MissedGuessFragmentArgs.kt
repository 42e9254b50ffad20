/*
 * Holds the single required boolean argument for the missed-guess screen and converts it to and
 * from a Bundle or a SavedStateHandle under the key is_from_flash_card. Both readers throw
 * IllegalArgumentException instead of falling back to a default when the key is absent.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MissedGuessFragmentArgs(
  val isFromFlashCard: Boolean
) : NavArgs {
  /**
   * Produces a bundle that fromBundle reads back into an equal instance.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_from_flash_card", this.isFromFlashCard)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("is_from_flash_card", this.isFromFlashCard)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MissedGuessFragmentArgs {
      bundle.classLoader = MissedGuessFragmentArgs::class.java.classLoader
      val __isFromFlashCard : Boolean
      // containsKey is checked first because getBoolean returns false for a missing key, which
      // would hide the omission.
      if (bundle.containsKey("is_from_flash_card")) {
        __isFromFlashCard = bundle.getBoolean("is_from_flash_card")
      } else {
        throw IllegalArgumentException("Required argument \"is_from_flash_card\" is missing and does not have an android:defaultValue")
      }
      return MissedGuessFragmentArgs(__isFromFlashCard)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MissedGuessFragmentArgs {
      val __isFromFlashCard : Boolean?
      if (savedStateHandle.contains("is_from_flash_card")) {
        // The handle can hold null under a present key, so a null value is rejected separately
        // from a missing key.
        __isFromFlashCard = savedStateHandle["is_from_flash_card"]
        if (__isFromFlashCard == null) {
          throw IllegalArgumentException("Argument \"is_from_flash_card\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"is_from_flash_card\" is missing and does not have an android:defaultValue")
      }
      return MissedGuessFragmentArgs(__isFromFlashCard)
    }
  }
}
