/*
 * Holds the one navigation argument of the create-post screen, edit_post_id, and converts it to
 * and from a Bundle or a SavedStateHandle. The writers always store the key. Both readers fall
 * back to -1L when the key is missing, so they match the constructor default.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class CreatePostFragmentArgs(
    val editPostId: Long = -1L
) : NavArgs {
  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toBundle(): Bundle {
    val __out = Bundle()
    __out.putLong("edit_post_id", this.editPostId)
    return __out
  }

  @Suppress("CAST_NEVER_SUCCEEDS")
  fun toSavedStateHandle(): SavedStateHandle {
    val __out = SavedStateHandle()
    __out.set("edit_post_id", this.editPostId)
    return __out
  }

  companion object {
    @JvmStatic
    fun fromBundle(__bundle: Bundle): CreatePostFragmentArgs {
      __bundle.setClassLoader(CreatePostFragmentArgs::class.java.classLoader)
      val __editPostId : Long
      // A Bundle without the key gives -1L. For example, fromBundle(Bundle()) returns editPostId =
      // -1.
      if (__bundle.containsKey("edit_post_id")) {
        __editPostId = __bundle.getLong("edit_post_id")
      } else {
        __editPostId = -1L
      }
      return CreatePostFragmentArgs(__editPostId)
    }

    @JvmStatic
    fun fromSavedStateHandle(__savedStateHandle: SavedStateHandle): CreatePostFragmentArgs {
      val __editPostId : Long?
      if (__savedStateHandle.contains("edit_post_id")) {
        __editPostId = __savedStateHandle["edit_post_id"]
        // A key that is present but maps to null is rejected instead of defaulted, because
        // editPostId is a non-null Long.
        if (__editPostId == null) {
          throw IllegalArgumentException("Argument \"edit_post_id\" of type long does not support null values")
        }
      } else {
        __editPostId = -1L
      }
      return CreatePostFragmentArgs(__editPostId)
    }
  }
}
