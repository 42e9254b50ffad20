/*
 * Holds the optional isFromQuickMatch flag for the congratulation screen and moves it to and from
 * a Bundle or SavedStateHandle under the key is_from_quick_match. A missing key yields false in
 * both readers, and only the SavedStateHandle reader checks for a null value, which it rejects.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class CongratulationFragmentArgs(
  val isFromQuickMatch: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_from_quick_match", this.isFromQuickMatch)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("is_from_quick_match", this.isFromQuickMatch)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): com.velvemex.nkenne.fragments.CongratulationFragmentArgs {
      bundle.setClassLoader(com.velvemex.nkenne.fragments.CongratulationFragmentArgs::class.java.classLoader)
      val __isFromQuickMatch : Boolean
      if (bundle.containsKey("is_from_quick_match")) {
        // getBoolean yields a primitive Boolean, so this path needs no null check.
        __isFromQuickMatch = bundle.getBoolean("is_from_quick_match")
      } else {
        __isFromQuickMatch = false
      }
      return com.velvemex.nkenne.fragments.CongratulationFragmentArgs(__isFromQuickMatch)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        com.velvemex.nkenne.fragments.CongratulationFragmentArgs {
      val __isFromQuickMatch : Boolean?
      if (savedStateHandle.contains("is_from_quick_match")) {
        // The handle returns boxed values, so a key explicitly set to null arrives here as null
        // and is refused rather than defaulted to false.
        __isFromQuickMatch = savedStateHandle["is_from_quick_match"]
        if (__isFromQuickMatch == null) {
          throw IllegalArgumentException("Argument \"is_from_quick_match\" of type boolean does not support null values")
        }
      } else {
        __isFromQuickMatch = false
      }
      return com.velvemex.nkenne.fragments.CongratulationFragmentArgs(__isFromQuickMatch)
    }
  }
}
