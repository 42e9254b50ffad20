/*
 * Carries the three string arguments of the achievements screen and moves them to and from the two
 * containers Android navigation uses, a Bundle and a SavedStateHandle. The to- methods write each
 * field under a fixed key, and the companion's from- methods read the same keys back, so a key
 * renamed on one side must be renamed on the other. Reading is strict: a key that is absent or
 * holds null throws IllegalArgumentException instead of falling back to a default, so whoever
 * navigates here must supply all three values.
 */
package com.velvemex.nkenne.fragments.achievements

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * The strings are not parsed or checked here, only carried; each property is non-null, and the
 * readers below enforce that for values that arrive through untyped containers.
 */
data class AchievementsFragmentArgs(
    val userAchievements: String,
    val allAchievements: String,
    val performance: String
) : NavArgs {
    /**
     * Keys here are camelCase, unlike the snake_case keys used by the auth arguments, and must
     * match the spellings read in fromBundle exactly.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("userAchievements", this.userAchievements)
        result.putString("allAchievements", this.allAchievements)
        result.putString("performance", this.performance)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("userAchievements", this.userAchievements)
        result.set("allAchievements", this.allAchievements)
        result.set("performance", this.performance)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): AchievementsFragmentArgs {
            // The class loader is set before any read so that unparcelling uses this app's loader.
            bundle.classLoader = AchievementsFragmentArgs::class.java.classLoader
            val __userAchievements : String?
            if (bundle.containsKey("userAchievements")) {
                __userAchievements = bundle.getString("userAchievements")
                // A key that is present but null is told apart from a missing key; for example,
                // putString("userAchievements", null) reaches this throw, while never putting the
                // key reaches the else branch.
                if (__userAchievements == null) {
                    throw IllegalArgumentException("Argument \"userAchievements\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userAchievements\" is missing and does not have an android:defaultValue")
            }
            val __allAchievements : String?
            if (bundle.containsKey("allAchievements")) {
                __allAchievements = bundle.getString("allAchievements")
                if (__allAchievements == null) {
                    throw IllegalArgumentException("Argument \"allAchievements\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"allAchievements\" is missing and does not have an android:defaultValue")
            }
            val __performance : String?
            if (bundle.containsKey("performance")) {
                __performance = bundle.getString("performance")
                if (__performance == null) {
                    throw IllegalArgumentException("Argument \"performance\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"performance\" is missing and does not have an android:defaultValue")
            }
            // Reached only after all three checks pass, so the smart-cast values are non-null.
            return AchievementsFragmentArgs(__userAchievements, __allAchievements, __performance)
        }

        /**
         * Applies the same key and null rules as fromBundle, but reads from a SavedStateHandle;
         * its null messages lack the trailing period of the bundle version.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle) :
                AchievementsFragmentArgs {
            val __userAchievements : String?
            if (savedStateHandle.contains("userAchievements")) {
                __userAchievements = savedStateHandle["userAchievements"]
                if (__userAchievements == null) {
                    throw IllegalArgumentException("Argument \"userAchievements\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"userAchievements\" is missing and does not have an android:defaultValue")
            }
            val __allAchievements : String?
            if (savedStateHandle.contains("allAchievements")) {
                __allAchievements = savedStateHandle["allAchievements"]
                if (__allAchievements == null) {
                    throw IllegalArgumentException("Argument \"allAchievements\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"allAchievements\" is missing and does not have an android:defaultValue")
            }
            val __performance : String?
            if (savedStateHandle.contains("performance")) {
                __performance = savedStateHandle["performance"]
                if (__performance == null) {
                    throw IllegalArgumentException("Argument \"performance\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"performance\" is missing and does not have an android:defaultValue")
            }
            return AchievementsFragmentArgs(__userAchievements, __allAchievements, __performance)
        }
    }
}
