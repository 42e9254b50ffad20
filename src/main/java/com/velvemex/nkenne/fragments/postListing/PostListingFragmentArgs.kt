/*
 * Holds the two long navigation arguments of the post listing screen and converts them to and from
 * a Bundle or a SavedStateHandle under the keys user_id and profile_id. Absent keys fall back to
 * 0L on both read paths, so an empty Bundle gives PostListingFragmentArgs(0, 0).
 */
package com.velvemex.nkenne.fragments.postListing

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class PostListingFragmentArgs(
  public val userId: Long = 0L,
  public val profileId: Long = 0L,
) : NavArgs {
  /**
   * Both keys are always written, so a round trip through toBundle and fromBundle returns equal
   * args, including the 0L defaults.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putLong("user_id", this.userId)
    result.putLong("profile_id", this.profileId)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("user_id", this.userId)
    result.set("profile_id", this.profileId)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): PostListingFragmentArgs {
      // The class loader is set before reading so the bundle unparcels with this class's loader.
      bundle.setClassLoader(PostListingFragmentArgs::class.java.classLoader)
      val __userId : Long
      if (bundle.containsKey("user_id")) {
        __userId = bundle.getLong("user_id")
      } else {
        __userId = 0L
      }
      val __profileId : Long
      if (bundle.containsKey("profile_id")) {
        __profileId = bundle.getLong("profile_id")
      } else {
        __profileId = 0L
      }
      return PostListingFragmentArgs(__userId, __profileId)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostListingFragmentArgs {
      // Nullable because the handle's get returns Long?; a key present with a null value throws,
      // while only an absent key becomes 0L.
      val __userId : Long?
      if (savedStateHandle.contains("user_id")) {
        __userId = savedStateHandle["user_id"]
        if (__userId == null) {
          throw IllegalArgumentException("Argument \"user_id\" of type long does not support null values")
        }
      } else {
        __userId = 0L
      }
      val __profileId : Long?
      if (savedStateHandle.contains("profile_id")) {
        __profileId = savedStateHandle["profile_id"]
        if (__profileId == null) {
          throw IllegalArgumentException("Argument \"profile_id\" of type long does not support null values")
        }
      } else {
        __profileId = 0L
      }
      return PostListingFragmentArgs(__userId, __profileId)
    }
  }
}
