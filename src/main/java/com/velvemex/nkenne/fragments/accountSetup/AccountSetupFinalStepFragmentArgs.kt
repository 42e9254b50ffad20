/*
 * Holds the single user_name argument for the final setup screen and converts it to and from a
 * Bundle or a SavedStateHandle under the same key. Both read paths throw IllegalArgumentException
 * when the key is missing or maps to null, so every instance carries a non-null name.
 */
package com.velvemex.nkenne.fragments.accountSetup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountSetupFinalStepFragmentArgs(
  val userName: String
) : NavArgs {
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("user_name", this.userName)
    return result
  }

  /**
   * This uses the same user_name key as toBundle, so fromSavedStateHandle can read back what this
   * writes.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("user_name", this.userName)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountSetupFinalStepFragmentArgs {
      bundle.setClassLoader(AccountSetupFinalStepFragmentArgs::class.java.classLoader)
      val __userName : String?
      if (bundle.containsKey("user_name")) {
        // getString returns null both for a stored null and for a value that is not a String, so
        // both cases reach the throw below.
        __userName = bundle.getString("user_name")
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
      }
      return AccountSetupFinalStepFragmentArgs(__userName)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
        AccountSetupFinalStepFragmentArgs {
      val __userName : String?
      if (savedStateHandle.contains("user_name")) {
        __userName = savedStateHandle["user_name"]
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
      }
      return AccountSetupFinalStepFragmentArgs(__userName)
    }
  }
}
