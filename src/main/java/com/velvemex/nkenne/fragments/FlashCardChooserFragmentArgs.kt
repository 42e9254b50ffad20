/*
 * Carries one required string argument, lesson_ids, and converts it to and from a Bundle or a
 * SavedStateHandle under that same key. The two readers share the same rules: a missing key and a
 * present-but-null value each throw IllegalArgumentException, with different messages.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FlashCardChooserFragmentArgs(
  val lessonIds: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // The key written here must match the one fromBundle reads, or the round trip fails with the
    // missing-argument error.
    result.putString("lesson_ids", this.lessonIds)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("lesson_ids", this.lessonIds)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): FlashCardChooserFragmentArgs {
      // The class loader is set on the bundle before any value is read from it.
      bundle.setClassLoader(FlashCardChooserFragmentArgs::class.java.classLoader)
      val __lessonIds : String?
      if (bundle.containsKey("lesson_ids")) {
        __lessonIds = bundle.getString("lesson_ids")
        // The key is present but holds null, which the non-null property cannot accept.
        if (__lessonIds == null) {
          throw IllegalArgumentException("Argument \"lesson_ids\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson_ids\" is missing and does not have an android:defaultValue")
      }
      return FlashCardChooserFragmentArgs(__lessonIds)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlashCardChooserFragmentArgs {
      val __lessonIds : String?
      if (savedStateHandle.contains("lesson_ids")) {
        // The value read from the handle is treated as a nullable String, so a null value reaches
        // the check below instead of failing here.
        __lessonIds = savedStateHandle["lesson_ids"]
        if (__lessonIds == null) {
          throw IllegalArgumentException("Argument \"lesson_ids\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"lesson_ids\" is missing and does not have an android:defaultValue")
      }
      return FlashCardChooserFragmentArgs(__lessonIds)
    }
  }
}
