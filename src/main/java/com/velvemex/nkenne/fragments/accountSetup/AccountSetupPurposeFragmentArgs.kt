/*
 * Holds four required string values under fixed keys and converts them to and from a navigation
 * Bundle or a SavedStateHandle. The writers, toBundle and toSavedStateHandle, store each property
 * under its snake_case key. The readers, fromBundle and fromSavedStateHandle, look up the same
 * keys and rebuild the object. Each reader throws IllegalArgumentException when a key is absent or
 * holds null, so a key renamed in one place and not the others makes every later read fail.
 */
package com.velvemex.nkenne.fragments.accountSetup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All four properties are non-null and have no default, so every key must be present on both write
 * and read.
 */
data class AccountSetupPurposeFragmentArgs(
  val selectedLanguages: String,
  val interests: String,
  val userName: String,
  val learningLanguage: String
) : NavArgs {
  /**
   * Produces a Bundle that fromBundle can read back unchanged, because both use the same four
   * keys.
   */
  fun toBundle(): Bundle {
    val result = Bundle()
    result.putString("selected_languages", this.selectedLanguages)
    result.putString("interests", this.interests)
    result.putString("user_name", this.userName)
    result.putString("learning_language", this.learningLanguage)
    return result
  }

  /**
   * Uses the same keys as toBundle, so fromSavedStateHandle reads this handle back.
   */
  fun toSavedStateHandle(): SavedStateHandle {
    val result = SavedStateHandle()
    result.set("selected_languages", this.selectedLanguages)
    result.set("interests", this.interests)
    result.set("user_name", this.userName)
    result.set("learning_language", this.learningLanguage)
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): AccountSetupPurposeFragmentArgs {
      // Sets the class loader before any get call, so values in the Bundle are unparceled with
      // this class's loader.
      bundle.classLoader = AccountSetupPurposeFragmentArgs::class.java.classLoader
      val __selectedLanguages : String?
      if (bundle.containsKey("selected_languages")) {
        __selectedLanguages = bundle.getString("selected_languages")
        // Example: a Bundle where putString("selected_languages", null) was called passes
        // containsKey, getString returns null, and the "marked as non-null" error is thrown.
        if (__selectedLanguages == null) {
          throw IllegalArgumentException("Argument \"selected_languages\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected_languages\" is missing and does not have an android:defaultValue")
      }
      // The keys are checked in a fixed order, so when several are missing only the first one in
      // that order is reported.
      val __interests : String?
      if (bundle.containsKey("interests")) {
        __interests = bundle.getString("interests")
        if (__interests == null) {
          throw IllegalArgumentException("Argument \"interests\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"interests\" is missing and does not have an android:defaultValue")
      }
      val __userName : String?
      if (bundle.containsKey("user_name")) {
        __userName = bundle.getString("user_name")
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
      }
      val __learningLanguage : String?
      if (bundle.containsKey("learning_language")) {
        __learningLanguage = bundle.getString("learning_language")
        if (__learningLanguage == null) {
          throw IllegalArgumentException("Argument \"learning_language\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"learning_language\" is missing and does not have an android:defaultValue")
      }
      // This point is reached only after all four values are found non-null, so passing them as
      // non-null String is sound.
      return AccountSetupPurposeFragmentArgs(__selectedLanguages, __interests, __userName,
          __learningLanguage)
    }

    @JvmStatic
    fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountSetupPurposeFragmentArgs {
      val __selectedLanguages : String?
      if (savedStateHandle.contains("selected_languages")) {
        // The assignment target of type String? sets the type used for the get.
        __selectedLanguages = savedStateHandle["selected_languages"]
        if (__selectedLanguages == null) {
          throw IllegalArgumentException("Argument \"selected_languages\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"selected_languages\" is missing and does not have an android:defaultValue")
      }
      val __interests : String?
      if (savedStateHandle.contains("interests")) {
        __interests = savedStateHandle["interests"]
        if (__interests == null) {
          throw IllegalArgumentException("Argument \"interests\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"interests\" is missing and does not have an android:defaultValue")
      }
      val __userName : String?
      if (savedStateHandle.contains("user_name")) {
        __userName = savedStateHandle["user_name"]
        if (__userName == null) {
          throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
      }
      val __learningLanguage : String?
      if (savedStateHandle.contains("learning_language")) {
        __learningLanguage = savedStateHandle["learning_language"]
        if (__learningLanguage == null) {
          throw IllegalArgumentException("Argument \"learning_language\" is marked as non-null but was passed a null value")
        }
      } else {
        throw IllegalArgumentException("Required argument \"learning_language\" is missing and does not have an android:defaultValue")
      }
      // As in fromBundle, this point is reached only after all four checks pass.
      return AccountSetupPurposeFragmentArgs(__selectedLanguages, __interests, __userName,
          __learningLanguage)
    }
  }
}
