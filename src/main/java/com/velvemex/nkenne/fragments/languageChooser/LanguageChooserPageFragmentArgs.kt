/*
 * Carries the single is_from_signup flag for the language chooser screen and converts it to and
 * from a Bundle or a SavedStateHandle. Both readers fall back to false when the key is absent,
 * which matches the constructor default, so a missing argument and an explicit false look the
 * same.
 */
package com.velvemex.nkenne.fragments.languageChooser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LanguageChooserPageFragmentArgs(
    val isFromSignup: Boolean = false,
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        // This key must match the one fromBundle reads, or a round trip silently yields false.
        result.putBoolean("is_from_signup", this.isFromSignup)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("is_from_signup", this.isFromSignup)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): com.velvemex.nkenne.fragments.languageChooser.LanguageChooserPageFragmentArgs {
            bundle.setClassLoader(com.velvemex.nkenne.fragments.languageChooser.LanguageChooserPageFragmentArgs::class.java.classLoader)
            val isFromSignup: Boolean
            // A missing key gives false, the same default the constructor declares.
            if (bundle.containsKey("is_from_signup")) {
                isFromSignup = bundle.getBoolean("is_from_signup")
            } else {
                isFromSignup = false
            }
            return com.velvemex.nkenne.fragments.languageChooser.LanguageChooserPageFragmentArgs(isFromSignup)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                com.velvemex.nkenne.fragments.languageChooser.LanguageChooserPageFragmentArgs {
            val isFromSignup: Boolean
            if (savedStateHandle.contains("is_from_signup")) {
                // A key that is present but holds null is rejected with IllegalArgumentException
                // instead of being treated as false like a missing key.
                isFromSignup = savedStateHandle["is_from_signup"]
                        ?: throw IllegalArgumentException("Argument \"is_from_signup\" of type boolean does not support null values")
            } else {
                isFromSignup = false
            }
            return LanguageChooserPageFragmentArgs(isFromSignup)
        }
    }
}
