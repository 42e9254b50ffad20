/*
 * Holds the single post_flair navigation argument and converts it to and from a Bundle or a
 * SavedStateHandle under that key. Reading falls back to an empty string when the key is absent,
 * but throws IllegalArgumentException when the key is present with a null value.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class SearchPostFragmentArgs(
  val postFlair: String = ""
) : NavArgs {
  /**
   * An empty postFlair is still written, so fromBundle finds the key and reads back "" from it
   * rather than taking the default.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("post_flair", this.postFlair)
    return result
  }

  /**
   * Builds a new handle holding only this argument; for example, postFlair "news" gives a handle
   * where contains("post_flair") is true and the value is "news".
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("post_flair", this.postFlair)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): SearchPostFragmentArgs {
      bundle.classLoader = SearchPostFragmentArgs::class.java.classLoader
      val __postFlair : String?
      if (bundle.containsKey("post_flair")) {
        __postFlair = bundle.getString("post_flair")
        if (__postFlair == null) {
          throw IllegalArgumentException("Argument \"post_flair\" is marked as non-null but was passed a null value.")
        }
      } else {
        __postFlair = ""
      }
      return SearchPostFragmentArgs(__postFlair)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SearchPostFragmentArgs {
      val __postFlair : String?
      if (savedStateHandle.contains("post_flair")) {
        __postFlair = savedStateHandle["post_flair"]
        if (__postFlair == null) {
          throw IllegalArgumentException("Argument \"post_flair\" is marked as non-null but was passed a null value")
        }
      } else {
        __postFlair = ""
      }
      return SearchPostFragmentArgs(__postFlair)
    }
  }
}
