/*
 * Carries two boolean navigation arguments for the trial screen and converts them to and from a
 * Bundle or a SavedStateHandle under the keys "is_from_signup" and "is_from_settings". The two
 * writers always store both keys. The readers fall back to false when a key is absent, so a write
 * followed by a read returns the same values.
 */
package com.velvemex.nkenne.fragments.trialFragment

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class TrialFragmentArgs(val isFromSignup: Boolean = false, val isFromSettings: Boolean = false) : NavArgs {
  @SuppressWarnings("CyclomaticComplexMethod")
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_from_signup", this.isFromSignup)
    result.putBoolean("is_from_settings", this.isFromSettings)
    return result
  }

  @SuppressWarnings("CyclomaticComplexMethod")
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("is_from_signup", this.isFromSignup)
    result.set("is_from_settings", this.isFromSettings)
    return result
  }

  @SuppressWarnings("CyclomaticComplexMethod")
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): TrialFragmentArgs {
      // The bundle's class loader is set before any value is read from it.
      bundle.classLoader = TrialFragmentArgs::class.java.classLoader
      val __isFromSignup : Boolean
      // A missing key becomes false, which matches the constructor default, so an empty bundle
      // yields (false, false).
      if (bundle.containsKey("is_from_signup")) {
        __isFromSignup = bundle.getBoolean("is_from_signup")
      } else {
        __isFromSignup = false
      }
      val __isFromSettings : Boolean
      if (bundle.containsKey("is_from_settings")) {
        __isFromSettings = bundle.getBoolean("is_from_settings")
      } else {
        __isFromSettings = false
      }
      return TrialFragmentArgs(__isFromSignup, __isFromSettings)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): TrialFragmentArgs {
      val __isFromSignup : Boolean?
      if (savedStateHandle.contains("is_from_signup")) {
        // A key that is present but mapped to null is rejected rather than defaulted, because the
        // property is a non-null Boolean.
        __isFromSignup = savedStateHandle["is_from_signup"]
        // Only a present null reaches this check; an absent key takes the else branch and becomes
        // false.
        if (__isFromSignup == null) {
          throw IllegalArgumentException("Argument \"is_from_signup\" of type boolean does not support null values")
        }
      } else {
        __isFromSignup = false
      }
      val __isFromSettings : Boolean?
      if (savedStateHandle.contains("is_from_settings")) {
        __isFromSettings = savedStateHandle["is_from_settings"]
        if (__isFromSettings == null) {
          throw IllegalArgumentException("Argument \"is_from_settings\" of type boolean does not support null values")
        }
      } else {
        __isFromSettings = false
      }
      return TrialFragmentArgs(__isFromSignup, __isFromSettings)
    }
  }
}
