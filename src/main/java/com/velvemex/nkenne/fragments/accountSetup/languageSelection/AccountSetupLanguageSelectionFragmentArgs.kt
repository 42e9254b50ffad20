/*
 * Holds the two navigation arguments of the language selection screen and converts them to and
 * from a Bundle or a SavedStateHandle under the keys "user_name" and "is_from_edit_profile". Both
 * readers require user_name to be present and non-null and throw IllegalArgumentException
 * otherwise, while an absent is_from_edit_profile falls back to false. Both writers store both
 * keys, so a value written by toBundle and read back by fromBundle comes out equal.
 */
package com.velvemex.nkenne.fragments.accountSetup.languageSelection

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * isFromEditProfile defaults to false, matching the value the readers use when the key is missing.
 */
data class AccountSetupLanguageSelectionFragmentArgs(
  val userName: String,
  val isFromEditProfile: Boolean = false
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("user_name", this.userName)
    result.putBoolean("is_from_edit_profile", this.isFromEditProfile)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("user_name", this.userName)
    result.set("is_from_edit_profile", this.isFromEditProfile)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccountSetupLanguageSelectionFragmentArgs {
      // The bundle's class loader is set to this class's loader before any value is read from it.
      bundle.setClassLoader(AccountSetupLanguageSelectionFragmentArgs::class.java.getClassLoader())
      val __userName : String?
      if (bundle.containsKey("user_name")) {
        __userName = bundle.getString("user_name")
        // A key that is present but maps to null is rejected like a missing key, because userName
        // is non-null.
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
      }
      val __isFromEditProfile : Boolean
      // getBoolean cannot return null, so this path has no null check and only a missing key falls
      // back to false.
      if (bundle.containsKey("is_from_edit_profile")) {
        __isFromEditProfile = bundle.getBoolean("is_from_edit_profile")
      } else {
        __isFromEditProfile = false
      }
      return AccountSetupLanguageSelectionFragmentArgs(__userName, __isFromEditProfile)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccountSetupLanguageSelectionFragmentArgs {
      val __userName : String?
      if (savedStateHandle.contains("user_name")) {
        __userName = savedStateHandle["user_name"]
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
      }
      val __isFromEditProfile : Boolean?
      if (savedStateHandle.contains("is_from_edit_profile")) {
        // Unlike the Bundle reader, a key that is present but holds null throws here instead of
        // defaulting to false.
        __isFromEditProfile = savedStateHandle["is_from_edit_profile"]
        if (__isFromEditProfile == null) {
          throw IllegalArgumentException("Argument \"is_from_edit_profile\" of type boolean does not support null values")
        }
      } else {
        __isFromEditProfile = false
      }
      return AccountSetupLanguageSelectionFragmentArgs(__userName, __isFromEditProfile)
    }
  }
}
