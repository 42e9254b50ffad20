/*
 * Carries the one required boolean flag for the main fragment and converts it to and from a Bundle
 * or a SavedStateHandle under the key "is_from_sign_up". Both readers throw
 * IllegalArgumentException when the key is absent, so callers must always supply the flag. All
 * four methods share that key string, so renaming it means changing every one of them.
 */
package com.velvemex.nkenne.fragments.main

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class MainFragmentArgs(
  val isFromSignUp: Boolean
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_from_sign_up", this.isFromSignUp)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("is_from_sign_up", this.isFromSignUp)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MainFragmentArgs {
      bundle.classLoader = MainFragmentArgs::class.java.classLoader
      val __isFromSignUp : Boolean
      // getBoolean returns false for an absent key, so presence is checked first to tell a missing
      // flag from a false one.
      if (bundle.containsKey("is_from_sign_up")) {
        __isFromSignUp = bundle.getBoolean("is_from_sign_up")
      } else {
        throw IllegalArgumentException("Required argument \"is_from_sign_up\" is missing and does not have an android:defaultValue")
      }
      return MainFragmentArgs(__isFromSignUp)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): MainFragmentArgs {
      val __isFromSignUp : Boolean?
      if (savedStateHandle.contains("is_from_sign_up")) {
        __isFromSignUp = savedStateHandle["is_from_sign_up"]
        // A key stored with an explicit null still passes contains(), so a null value is rejected
        // here too.
        if (__isFromSignUp == null) {
          throw IllegalArgumentException("Argument \"is_from_sign_up\" of type boolean does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"is_from_sign_up\" is missing and does not have an android:defaultValue")
      }
      return MainFragmentArgs(__isFromSignUp)
    }
  }
}
