/*
 * Holds the two string navigation arguments, skill and lessonId, and converts them to and from a
 * Bundle or a SavedStateHandle. Both readers look up the keys "skill" and "lesson_id". They throw
 * IllegalArgumentException when a key is absent or holds null, so every instance they build has
 * two non-null strings. The writers store the same keys, so toBundle followed by fromBundle gives
 * back an equal instance.
 */
package com.velvemex.nkenne.fragments.skillDetail

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class SkillDetailFragmentArgs(
    val skill: String,
    val lessonId: String,
) : NavArgs {

    @Suppress("CyclomaticComplexMethod") fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("skill", this.skill)
        // The stored key is "lesson_id", not the property name. The readers here and the arguments
        // built in SkillDetailFragmentDirections must use this exact spelling.
        result.putString("lesson_id", this.lessonId)
        return result
    }

    @Suppress("CyclomaticComplexMethod") fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["skill"] = this.skill
        result["lesson_id"] = this.lessonId
        return result
    }

    companion object {

        @Suppress("ThrowingExceptionsWithoutMessageOrCause")
        @JvmStatic
        fun fromBundle(bundle: Bundle): SkillDetailFragmentArgs {
            // The Bundle uses this class loader when it unparcels its contents during the reads
            // below.
            bundle.setClassLoader(SkillDetailFragmentArgs::class.java.classLoader)
            val __skill : String?
            if (bundle.containsKey("skill")) {
                __skill = bundle.getString("skill")
                if (__skill == null) {
                    throw IllegalArgumentException("Argument \"skill\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"skill\" is missing and does not have an android:defaultValue")
            }
            val __lessonId : String?
            if (bundle.containsKey("lesson_id")) {
                __lessonId = bundle.getString("lesson_id")
                if (__lessonId == null) {
                    throw IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
            }
            // The arguments are positional, skill first and lessonId second, matching the data
            // class constructor.
            return SkillDetailFragmentArgs(__skill, __lessonId)
        }

        @Suppress("ThrowingExceptionsWithoutMessageOrCause")
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): SkillDetailFragmentArgs {
            val __skill : String?
            if (savedStateHandle.contains("skill")) {
                // The value type comes from the declared String? of __skill.
                __skill = savedStateHandle["skill"]
                if (__skill == null) {
                    throw IllegalArgumentException("Argument \"skill\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"skill\" is missing and does not have an android:defaultValue")
            }
            val __lessonId : String?
            if (savedStateHandle.contains("lesson_id")) {
                __lessonId = savedStateHandle["lesson_id"]
                if (__lessonId == null) {
                    throw IllegalArgumentException("Argument \"lesson_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lesson_id\" is missing and does not have an android:defaultValue")
            }
            return SkillDetailFragmentArgs(__skill, __lessonId)
        }
    }
}
