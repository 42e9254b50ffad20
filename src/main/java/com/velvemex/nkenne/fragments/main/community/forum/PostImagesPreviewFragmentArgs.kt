/*
 * Carries the serialized post to this screen under the key "post". toBundle and toSavedStateHandle
 * write it, and the matching from functions read it back. The stored value is a JSON string that
 * the fragment decodes itself.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PostImagesPreviewFragmentArgs(
  public val post: String = ""
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("post", this.post)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("post", this.post)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PostImagesPreviewFragmentArgs {
      bundle.classLoader = PostImagesPreviewFragmentArgs::class.java.classLoader
      // A missing key falls back to the empty string, while a key that is present but holds null
      // throws IllegalArgumentException. fromSavedStateHandle applies the same rule.
      val __post : String?
      if (bundle.containsKey("post")) {
        __post = bundle.getString("post")
        if (__post == null) {
          throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value.")
        }
      } else {
        __post = ""
      }
      return PostImagesPreviewFragmentArgs(__post)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        PostImagesPreviewFragmentArgs {
      val __post : String?
      if (savedStateHandle.contains("post")) {
        __post = savedStateHandle["post"]
        if (__post == null) {
          throw IllegalArgumentException("Argument \"post\" is marked as non-null but was passed a null value")
        }
      } else {
        __post = ""
      }
      return PostImagesPreviewFragmentArgs(__post)
    }
  }
}
