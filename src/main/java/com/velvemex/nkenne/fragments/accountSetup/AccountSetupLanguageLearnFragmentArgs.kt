/*
 * Carries the three navigation arguments of the language-learn setup screen and converts them to
 * and from a Bundle or a SavedStateHandle under the keys "user_name", "selected_languages" and
 * "is_from_edit_profile". The two strings are required, and the boolean falls back to false. Both
 * companion readers throw IllegalArgumentException when a required key is absent or holds null.
 * The keys must match those written by toBundle and toSavedStateHandle.
 */
package com.velvemex.nkenne.fragments.accountSetup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountSetupLanguageLearnFragmentArgs(
    val userName: String,
    val selectedLanguages: String,
    val isFromEditProfile: Boolean = false
) : NavArgs {
    /**
     * Writes all three fields, including a false flag, so a round trip through fromBundle gives
     * back an equal instance.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_from_edit_profile", this.isFromEditProfile)
        result.putString("user_name", this.userName)
        result.putString("selected_languages", this.selectedLanguages)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("is_from_edit_profile", this.isFromEditProfile)
        result.set("user_name", this.userName)
        result.set("selected_languages", this.selectedLanguages)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountSetupLanguageLearnFragmentArgs {
            // The class loader is set before any read so the bundle unparcels its contents with
            // this class's loader.
            bundle.classLoader = AccountSetupLanguageLearnFragmentArgs::class.java.classLoader
            // A missing flag becomes false, the same as the constructor default. Bundle.getBoolean
            // also yields false for a key stored with a null value, so this path never throws.
            val isFromEditProfile = if (bundle.containsKey("is_from_edit_profile")) {
                bundle.getBoolean("is_from_edit_profile")
            } else {
                false
            }
            val userName = if (bundle.containsKey("user_name")) {
                // A key that is present but null fails with a different message than a key that is
                // missing.
                bundle.getString("user_name") ?: throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
            }
            val selectedLanguages = if (bundle.containsKey("selected_languages")) {
                bundle.getString("selected_languages")
                    ?: throw IllegalArgumentException("Argument \"selected_languages\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"selected_languages\" is missing and does not have an android:defaultValue")
            }
            // The reads above follow key order, but this constructor call is positional: userName,
            // selectedLanguages, isFromEditProfile.
            return AccountSetupLanguageLearnFragmentArgs(userName, selectedLanguages, isFromEditProfile)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountSetupLanguageLearnFragmentArgs {
            // Unlike fromBundle, a flag key present with a null value throws here instead of
            // becoming false.
            val isFromEditProfile = if (savedStateHandle.contains("is_from_edit_profile")) {
                savedStateHandle.get<Boolean>("is_from_edit_profile")
                    ?: throw IllegalArgumentException("Argument \"is_from_edit_profile\" of type boolean does not support null values")
            } else {
                false
            }
            val userName = if (savedStateHandle.contains("user_name")) {
                savedStateHandle.get<String>("user_name")
                    ?: throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
            }
            val selectedLanguages = if (savedStateHandle.contains("selected_languages")) {
                savedStateHandle.get<String>("selected_languages")
                    ?: throw IllegalArgumentException("Argument \"selected_languages\" is marked as non-null but was passed a null value")
            } else {
                throw IllegalArgumentException("Required argument \"selected_languages\" is missing and does not have an android:defaultValue")
            }
            return AccountSetupLanguageLearnFragmentArgs(userName, selectedLanguages, isFromEditProfile)
        }
    }
}
