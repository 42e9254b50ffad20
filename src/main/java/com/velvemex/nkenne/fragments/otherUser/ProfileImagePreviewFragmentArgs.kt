/*
 * Holds the single photoPath navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under the key "photoPath". Both readers follow the same rule. A missing key
 * gives the default value, while a key that is present but holds null throws
 * IllegalArgumentException. This way the non-null property is never built from a null value.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ProfileImagePreviewFragmentArgs(
  val photoPath: String = ""
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("photoPath", this.photoPath)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("photoPath", this.photoPath)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProfileImagePreviewFragmentArgs {
      // The class loader is set before reading so that the bundle unpacks its values with this
      // class's loader.
      bundle.classLoader = ProfileImagePreviewFragmentArgs::class.java.classLoader
      val __photoPath : String?
      if (bundle.containsKey("photoPath")) {
        __photoPath = bundle.getString("photoPath")
        if (__photoPath == null) {
          throw IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value.")
        }
      } else {
        __photoPath = ""
      }
      return ProfileImagePreviewFragmentArgs(__photoPath)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ProfileImagePreviewFragmentArgs {
      val __photoPath : String?
      if (savedStateHandle.contains("photoPath")) {
        // The value is read as a nullable String so that a stored null is caught here, not at
        // construction.
        __photoPath = savedStateHandle["photoPath"]
        if (__photoPath == null) {
          throw IllegalArgumentException("Argument \"photoPath\" is marked as non-null but was passed a null value")
        }
      } else {
        __photoPath = ""
      }
      return ProfileImagePreviewFragmentArgs(__photoPath)
    }
  }
}
