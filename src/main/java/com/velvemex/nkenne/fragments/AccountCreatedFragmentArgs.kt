/*
 * Holds the single required user name for the account-created screen and converts it to and from a
 * Bundle or a SavedStateHandle, both under the key "user_name". Reading either way throws
 * IllegalArgumentException when the key is absent or maps to null, so a parsed instance always has
 * a non-null name.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountCreatedFragmentArgs(
  public val userName: String
) : NavArgs {
  public fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("user_name", this.userName)
    return result
  }

  public fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("user_name", this.userName)
    return result
  }

  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): AccountCreatedFragmentArgs {
      bundle.setClassLoader(AccountCreatedFragmentArgs::class.java.classLoader)
      val __userName : String?
      if (bundle.containsKey("user_name")) {
        __userName = bundle.getString("user_name")
        // containsKey is true even when the stored value is null, so null needs its own check. For
        // example, a bundle with user_name put as null fails here with the non-null message, not
        // the missing-argument one.
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
      }
      return AccountCreatedFragmentArgs(__userName)
    }

    @JvmStatic
    public fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountCreatedFragmentArgs {
      val __userName : String?
      if (savedStateHandle.contains("user_name")) {
        // Same two-step check as fromBundle: key presence first, then a null value.
        __userName = savedStateHandle["user_name"]
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
      }
      return AccountCreatedFragmentArgs(__userName)
    }
  }
}
