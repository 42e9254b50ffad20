/*
 * Holds the three navigation arguments of the achievement screen and converts them to and from a
 * Bundle or a SavedStateHandle under the same string keys. The to-methods write every field. The
 * from-methods read the fields back: they throw IllegalArgumentException when the achievement
 * string or the show-also-have flag is absent or null, and fall back to false for the owns-badge
 * flag. Each key is spelled separately in every method, so renaming one in a single place breaks
 * the round trip.
 */
package com.velvemex.nkenne.fragments

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ViewAchievementFragmentArgs(
    val achievement: String,
    val isShowAlsoHave: Boolean,
    val isUserOwnsBadge: Boolean = false
) : NavArgs {
    /**
     * Writes all three fields, including the defaulted one, so a bundle built here never needs the
     * fallback in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("achievement", this.achievement)
        result.putBoolean("is_show_also_have", this.isShowAlsoHave)
        result.putBoolean("is_user_owns_badge", this.isUserOwnsBadge)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("achievement", this.achievement)
        result.set("is_show_also_have", this.isShowAlsoHave)
        result.set("is_user_owns_badge", this.isUserOwnsBadge)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewAchievementFragmentArgs {
            // Sets the class loader before any value is read from the bundle.
            bundle.classLoader = ViewAchievementFragmentArgs::class.java.classLoader
            val achievement: String
            // containsKey is checked first because getString returns null both for a missing key
            // and for a stored null, and the two cases get different messages.
            if (bundle.containsKey("achievement")) {
                val value = bundle.getString("achievement")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"achievement\" is marked as non-null but was passed a null value.")
                }

                achievement = value
            } else {
                throw IllegalArgumentException("Required argument \"achievement\" is missing and does not have an android:defaultValue")
            }

            val isShowAlsoHave: Boolean
            if (bundle.containsKey("is_show_also_have")) {
                // getBoolean returns false for a missing key, so only the containsKey check makes
                // this argument required.
                isShowAlsoHave = bundle.getBoolean("is_show_also_have")
            } else {
                throw IllegalArgumentException("Required argument \"is_show_also_have\" is missing and does not have an android:defaultValue")
            }

            val isUserOwnsBadge: Boolean
            if (bundle.containsKey("is_user_owns_badge")) {
                isUserOwnsBadge = bundle.getBoolean("is_user_owns_badge")
            } else {
                // Matches the constructor default, so a bundle without this key gives the same
                // result as omitting the argument in code.
                isUserOwnsBadge = false
            }

            return ViewAchievementFragmentArgs(achievement, isShowAlsoHave, isUserOwnsBadge)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ViewAchievementFragmentArgs {
            val achievement: String
            if (savedStateHandle.contains("achievement")) {
                val value = savedStateHandle.get<String>("achievement")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"achievement\" is marked as non-null but was passed a null value")
                }

                achievement = value
            } else {
                throw IllegalArgumentException("Required argument \"achievement\" is missing and does not have an android:defaultValue")
            }

            val isShowAlsoHave: Boolean
            if (savedStateHandle.contains("is_show_also_have")) {
                // A SavedStateHandle can hold null under a present key, so a stored null is
                // rejected here instead of being read as false.
                val value = savedStateHandle.get<Boolean>("is_show_also_have")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"is_show_also_have\" of type boolean does not support null values")
                }

                isShowAlsoHave = value
            } else {
                throw IllegalArgumentException("Required argument \"is_show_also_have\" is missing and does not have an android:defaultValue")
            }

            val isUserOwnsBadge: Boolean
            if (savedStateHandle.contains("is_user_owns_badge")) {
                val value = savedStateHandle.get<Boolean>("is_user_owns_badge")
                if (value == null) {
                    throw IllegalArgumentException("Argument \"is_user_owns_badge\" of type boolean does not support null values")
                }

                isUserOwnsBadge = value
            } else {
                // Same default as the constructor and fromBundle, so both readers agree when the
                // key is absent.
                isUserOwnsBadge = false
            }

            return ViewAchievementFragmentArgs(achievement, isShowAlsoHave, isUserOwnsBadge)
        }
    }
}
