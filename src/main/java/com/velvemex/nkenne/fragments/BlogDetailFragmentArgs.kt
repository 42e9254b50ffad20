/*
 * Carries one required string argument, blog, into a fragment and converts it to and from a Bundle
 * or a SavedStateHandle under the same key. The fromBundle and fromSavedStateHandle factories
 * throw IllegalArgumentException when the key is missing or holds null, so a built instance always
 * has a non-null string.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class BlogDetailFragmentArgs(val blog: String) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("blog", this.blog)
    return result
  }

  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("blog", this.blog)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): com.velvemex.nkenne.fragments.BlogDetailFragmentArgs {
      // Points the bundle at this class's loader before any value is read from it.
      bundle.setClassLoader(com.velvemex.nkenne.fragments.BlogDetailFragmentArgs::class.java.classLoader)
      val __blog : String?
      if (bundle.containsKey("blog")) {
        __blog = bundle.getString("blog")
        // A key that is present but mapped to null is rejected separately from a missing key, so
        // the two failures give different messages.
        if (__blog == null) {
          throw IllegalArgumentException("Argument \"blog\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"blog\" is missing and does not have an android:defaultValue")
      }
      return com.velvemex.nkenne.fragments.BlogDetailFragmentArgs(__blog)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): com.velvemex.nkenne.fragments.BlogDetailFragmentArgs {
      // Unlike fromBundle, no class loader is set here; the value is read straight from the handle
      // by key.
      val __blog : String?
      if (savedStateHandle.contains("blog")) {
        __blog = savedStateHandle["blog"]
        if (__blog == null) {
          throw IllegalArgumentException("Argument \"blog\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"blog\" is missing and does not have an android:defaultValue")
      }
      return com.velvemex.nkenne.fragments.BlogDetailFragmentArgs(__blog)
    }
  }
}
