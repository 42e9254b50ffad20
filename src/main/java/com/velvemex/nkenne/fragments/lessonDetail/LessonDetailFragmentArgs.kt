/*
 * Holds the two required string arguments for the lesson detail screen. It converts them to and
 * from a Bundle or a SavedStateHandle using the keys "lesson" and "sound_tables". Both readers
 * reject a missing key or a null value with IllegalArgumentException. They check lesson before
 * sound_tables, so when both are absent the message names lesson. A round trip through toBundle
 * then fromBundle yields an equal instance.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class LessonDetailFragmentArgs(
    val lesson: String,
    val soundTables: String
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // A new Bundle is built on each call, so callers never share or mutate this instance's
        // state. The property soundTables is stored under "sound_tables", so both readers must use
        // that exact key.
        val __result = Bundle()
        __result.putString("lesson", this.lesson)
        __result.putString("sound_tables", this.soundTables)
        return __result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        val __result = SavedStateHandle()
        __result.set("lesson", this.lesson)
        __result.set("sound_tables", this.soundTables)
        return __result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): LessonDetailFragmentArgs {
            // The loader is set before any read, since reading the Bundle unparcels its contents
            // with this loader.
            bundle.classLoader = LessonDetailFragmentArgs::class.java.classLoader
            // containsKey tells "absent" apart from "present but null". For example, a Bundle with
            // "lesson" mapped to null reaches the null-value exception, not the missing-argument
            // one.
            val __lesson : String?
            if (bundle.containsKey("lesson")) {
                __lesson = bundle.getString("lesson")
                if (__lesson == null) {
                    throw IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
            }
            val __soundTables : String?
            if (bundle.containsKey("sound_tables")) {
                __soundTables = bundle.getString("sound_tables")
                if (__soundTables == null) {
                    throw IllegalArgumentException("Argument \"sound_tables\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sound_tables\" is missing and does not have an android:defaultValue")
            }
            return LessonDetailFragmentArgs(__lesson, __soundTables)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): LessonDetailFragmentArgs {
            // This mirrors fromBundle but reads through contains and the index operator. A handle
            // built by toSavedStateHandle always passes both checks.
            val __lesson : String?
            if (savedStateHandle.contains("lesson")) {
                __lesson = savedStateHandle["lesson"]
                if (__lesson == null) {
                    throw IllegalArgumentException("Argument \"lesson\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lesson\" is missing and does not have an android:defaultValue")
            }
            val __soundTables : String?
            if (savedStateHandle.contains("sound_tables")) {
                __soundTables = savedStateHandle["sound_tables"]
                if (__soundTables == null) {
                    throw IllegalArgumentException("Argument \"sound_tables\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"sound_tables\" is missing and does not have an android:defaultValue")
            }
            return LessonDetailFragmentArgs(__lesson, __soundTables)
        }
    }
}
