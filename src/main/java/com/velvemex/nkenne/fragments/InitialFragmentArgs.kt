/*
 * Navigation arguments that hold a single flag, is_from_walk_through, stored under the same key in
 * both a Bundle and a SavedStateHandle. Both readers fall back to false when the key is absent.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class InitialFragmentArgs(
  val isFromWalkThrough: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putBoolean("is_from_walk_through", this.isFromWalkThrough)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("is_from_walk_through", this.isFromWalkThrough)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): InitialFragmentArgs {
      // The class loader is set before any value is read from the bundle.
      bundle.classLoader = InitialFragmentArgs::class.java.classLoader
      val __is_from_walk_through : Boolean
      if (bundle.containsKey("is_from_walk_through")) {
        __is_from_walk_through = bundle.getBoolean("is_from_walk_through")
      } else {
        __is_from_walk_through = false
      }
      return InitialFragmentArgs(__is_from_walk_through)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): InitialFragmentArgs {
      // This is nullable because a SavedStateHandle can hold null under a key that is present.
      val __is_from_walk_through : Boolean?
      if (savedStateHandle.contains("is_from_walk_through")) {
        __is_from_walk_through = savedStateHandle["is_from_walk_through"]
        // A key that is present but holds null throws, unlike a missing key, which gives false.
        if (__is_from_walk_through == null) {
          throw IllegalArgumentException("Argument \"is_from_walk_through\" of type boolean does not support null values")
        }
      } else {
        __is_from_walk_through = false
      }
      return InitialFragmentArgs(__is_from_walk_through)
    }
  }
}
