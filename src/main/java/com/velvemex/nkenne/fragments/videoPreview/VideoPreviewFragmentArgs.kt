/*
 * Moves the video preview screen's two required string arguments between a typed object and either
 * a navigation Bundle or a SavedStateHandle. The two writer methods store both values under the
 * keys "video_path" and "other_user_name", and the companion's readers look up the same keys, so
 * these key strings must stay identical in all four methods. Each reader throws
 * IllegalArgumentException when a key is absent or holds null.
 */
package com.velvemex.nkenne.fragments.videoPreview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class VideoPreviewFragmentArgs(
  val videoPath: String,
  val otherUserName: String
) : NavArgs {
  /**
   * Both properties are written, so passing the result to fromBundle rebuilds an object equal to
   * this one under data class equality.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("video_path", this.videoPath)
    result.putString("other_user_name", this.otherUserName)
    return result
  }

  /**
   * Mirrors toBundle, so fromSavedStateHandle can read the result back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("video_path", this.videoPath)
    result.set("other_user_name", this.otherUserName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): VideoPreviewFragmentArgs {
      // Sets the loader the Bundle uses to unparcel its contents before any value is read from it.
      bundle.classLoader = VideoPreviewFragmentArgs::class.java.classLoader
      val __videoPath : String?
      if (bundle.containsKey("video_path")) {
        __videoPath = bundle.getString("video_path")
        // A key that is present but holds null fails here, separately from a missing key, so the
        // constructor only ever gets non-null strings.
        if (__videoPath == null) {
          throw IllegalArgumentException("Argument \"video_path\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video_path\" is missing and does not have an android:defaultValue")
      }
      val __otherUserName : String?
      if (bundle.containsKey("other_user_name")) {
        __otherUserName = bundle.getString("other_user_name")
        if (__otherUserName == null) {
          throw IllegalArgumentException("Argument \"other_user_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"other_user_name\" is missing and does not have an android:defaultValue")
      }
      // Both parameters are Strings, so swapping their order would still compile but would mix up
      // path and name.
      return VideoPreviewFragmentArgs(__videoPath, __otherUserName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): VideoPreviewFragmentArgs {
      val __videoPath : String?
      if (savedStateHandle.contains("video_path")) {
        __videoPath = savedStateHandle["video_path"]
        if (__videoPath == null) {
          throw IllegalArgumentException("Argument \"video_path\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"video_path\" is missing and does not have an android:defaultValue")
      }
      val __otherUserName : String?
      if (savedStateHandle.contains("other_user_name")) {
        __otherUserName = savedStateHandle["other_user_name"]
        if (__otherUserName == null) {
          throw IllegalArgumentException("Argument \"other_user_name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"other_user_name\" is missing and does not have an android:defaultValue")
      }
      // Same argument order as in fromBundle: path first, then user name.
      return VideoPreviewFragmentArgs(__videoPath, __otherUserName)
    }
  }
}
