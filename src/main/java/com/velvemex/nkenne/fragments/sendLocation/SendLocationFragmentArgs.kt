/*
 * Carries two nullable string coordinates, latitude and longitude, between navigation
 * destinations, converting them to and from a Bundle or a SavedStateHandle under the same two
 * keys. When reading back, both keys must be present, but either stored value may be null.
 */
package com.velvemex.nkenne.fragments.sendLocation

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

public data class SendLocationFragmentArgs(
  public val latitude: String?,
  public val longitude: String?,
) : NavArgs {
  /**
   * Writes both keys even when a value is null, so a later fromBundle finds both keys present and
   * does not throw.
   */
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("latitude", this.latitude)
    result.putString("longitude", this.longitude)
    return result
  }

  /**
   * Uses the same keys as toBundle, so the result reads back through fromSavedStateHandle.
   */
  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("latitude", this.latitude)
    result.set("longitude", this.longitude)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): SendLocationFragmentArgs {
      bundle.setClassLoader(SendLocationFragmentArgs::class.java.classLoader)
      // A key that is present but maps to null gives a null coordinate; only an absent key throws.
      val __latitude : String?
      if (bundle.containsKey("latitude")) {
        __latitude = bundle.getString("latitude")
      } else {
        throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
      }
      val __longitude : String?
      if (bundle.containsKey("longitude")) {
        __longitude = bundle.getString("longitude")
      } else {
        throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
      }
      return SendLocationFragmentArgs(__latitude, __longitude)
    }

    /**
     * Follows the same rule as fromBundle: a missing key throws IllegalArgumentException, while a
     * stored null passes through as null.
     */
    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SendLocationFragmentArgs {
      val __latitude : String?
      if (savedStateHandle.contains("latitude")) {
        __latitude = savedStateHandle["latitude"]
      } else {
        throw IllegalArgumentException("Required argument \"latitude\" is missing and does not have an android:defaultValue")
      }
      val __longitude : String?
      if (savedStateHandle.contains("longitude")) {
        __longitude = savedStateHandle["longitude"]
      } else {
        throw IllegalArgumentException("Required argument \"longitude\" is missing and does not have an android:defaultValue")
      }
      return SendLocationFragmentArgs(__latitude, __longitude)
    }
  }
}
