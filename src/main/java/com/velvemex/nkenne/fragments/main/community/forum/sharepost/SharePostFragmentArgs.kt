/*
 * Holds the share-post screen's navigation arguments and converts them to and from a Bundle or a
 * SavedStateHandle under the keys "postId" and "is_share_post". postId is required when reading,
 * while isSharePost falls back to false when its key is absent.
 */
package com.velvemex.nkenne.fragments.main.community.forum.sharepost

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SharePostFragmentArgs(
  val postId: Long,
  val isSharePost: Boolean = false
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    // These keys must match the ones the companion reads, so that toBundle followed by fromBundle
    // returns an equal object.
    result.putLong("postId", this.postId)
    result.putBoolean("is_share_post", this.isSharePost)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("postId", this.postId)
    result.set("is_share_post", this.isSharePost)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SharePostFragmentArgs {
      // Sets the class loader on the Bundle before any value is read from it.
      bundle.setClassLoader(SharePostFragmentArgs::class.java.classLoader)
      val __postId : Long
      if (bundle.containsKey("postId")) {
        __postId = bundle.getLong("postId")
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __isSharePost : Boolean
      if (bundle.containsKey("is_share_post")) {
        __isSharePost = bundle.getBoolean("is_share_post")
      } else {
        // For example, a Bundle holding only postId = 42 yields SharePostFragmentArgs(42, false).
        __isSharePost = false
      }
      return SharePostFragmentArgs(__postId, __isSharePost)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SharePostFragmentArgs {
      val __postId : Long?
      if (savedStateHandle.contains("postId")) {
        __postId = savedStateHandle["postId"]
        // A key that is present but holds null is rejected, whereas a missing is_share_post key
        // takes its default.
        if (__postId == null) {
          throw IllegalArgumentException("Argument \"postId\" of type long does not support null values")
        }
      } else {
        throw IllegalArgumentException("Required argument \"postId\" is missing and does not have an android:defaultValue")
      }
      val __isSharePost : Boolean?
      if (savedStateHandle.contains("is_share_post")) {
        __isSharePost = savedStateHandle["is_share_post"]
        if (__isSharePost == null) {
          throw IllegalArgumentException("Argument \"is_share_post\" of type boolean does not support null values")
        }
      } else {
        __isSharePost = false
      }
      return SharePostFragmentArgs(__postId, __isSharePost)
    }
  }
}
