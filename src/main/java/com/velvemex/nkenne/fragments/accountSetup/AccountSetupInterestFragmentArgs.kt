/*
 * Holds the three string arguments this screen receives and converts them to and from a Bundle or
 * a SavedStateHandle under snake_case keys. Both readers check each key in the same order,
 * learning_language, selected_languages and user_name, and throw IllegalArgumentException on the
 * first one that is absent or holds null. The writers use the same keys, so reading back what
 * toBundle or toSavedStateHandle wrote gives an equal object. The keys must match the ones the
 * previous screen puts into its navigation arguments, or fromBundle fails when the fragment reads
 * its args.
 */
package com.velvemex.nkenne.fragments.accountSetup

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class AccountSetupInterestFragmentArgs(
    val learningLanguage: String,
    val selectedLanguages: String,
    val userName: String
) : NavArgs {
    /**
     * Builds a fresh Bundle on each call with one string entry per property.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("learning_language", this.learningLanguage)
        result.putString("selected_languages", this.selectedLanguages)
        result.putString("user_name", this.userName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("learning_language", this.learningLanguage)
        result.set("selected_languages", this.selectedLanguages)
        result.set("user_name", this.userName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AccountSetupInterestFragmentArgs {
            // The class loader is set on the bundle before any value is read from it.
            bundle.setClassLoader(AccountSetupInterestFragmentArgs::class.java.classLoader)
            val __learningLanguage : String?
            if (bundle.containsKey("learning_language")) {
                __learningLanguage = bundle.getString("learning_language")
                if (__learningLanguage == null) {
                    throw IllegalArgumentException("Argument \"learning_language\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"learning_language\" is missing and does not have an android:defaultValue")
            }
            val __selectedLanguages : String?
            if (bundle.containsKey("selected_languages")) {
                __selectedLanguages = bundle.getString("selected_languages")
                if (__selectedLanguages == null) {
                    throw IllegalArgumentException("Argument \"selected_languages\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selected_languages\" is missing and does not have an android:defaultValue")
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
            // Arguments are passed by position in constructor order, learningLanguage,
            // selectedLanguages, userName, which differs from the order the keys are checked in.
            return AccountSetupInterestFragmentArgs(__learningLanguage, __selectedLanguages,
                    __userName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountSetupInterestFragmentArgs {
            val __learningLanguage : String?
            if (savedStateHandle.contains("learning_language")) {
                // contains was checked just above, so a null result here means the key is stored
                // with a null value.
                __learningLanguage = savedStateHandle.get<String?>("learning_language")
                if (__learningLanguage == null) {
                    throw IllegalArgumentException("Argument \"learning_language\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"learning_language\" is missing and does not have an android:defaultValue")
            }
            val __selectedLanguages : String?
            if (savedStateHandle.contains("selected_languages")) {
                __selectedLanguages = savedStateHandle.get<String?>("selected_languages")
                if (__selectedLanguages == null) {
                    throw IllegalArgumentException("Argument \"selected_languages\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"selected_languages\" is missing and does not have an android:defaultValue")
            }
            val __userName : String?
            if (savedStateHandle.contains("user_name")) {
                __userName = savedStateHandle.get<String?>("user_name")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
            }
            return AccountSetupInterestFragmentArgs(__learningLanguage, __selectedLanguages,
                    __userName)
        }
    }
}
