/*
 * Holds the practice screen's single required navigation argument, the lessons string, and
 * converts it to and from a Bundle or a SavedStateHandle under the key "lessons". Both readers
 * throw IllegalArgumentException instead of returning an object with a missing value, so the same
 * key must be used when writing and reading.
 */
package com.velvemex.nkenne.fragments.practice

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PracticeFragmentArgs(
    val lessons: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("lessons", this.lessons)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("lessons", this.lessons)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PracticeFragmentArgs {
            // Set before reading so that the bundle unparcels its contents with this class's
            // loader.
            bundle.setClassLoader(PracticeFragmentArgs::class.java.classLoader)
            val __lessons : String?
            if (bundle.containsKey("lessons")) {
                __lessons = bundle.getString("lessons")
                // A key that is present but holds null gets its own message, separate from the
                // missing-key case.
                if (__lessons == null) {
                    throw IllegalArgumentException("Argument \"lessons\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessons\" is missing and does not have an android:defaultValue")
            }
            return PracticeFragmentArgs(__lessons)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PracticeFragmentArgs {
            // The same checks as fromBundle, without the class loader step.
            val __lessons : String?
            if (savedStateHandle.contains("lessons")) {
                __lessons = savedStateHandle["lessons"]
                if (__lessons == null) {
                    throw IllegalArgumentException("Argument \"lessons\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lessons\" is missing and does not have an android:defaultValue")
            }
            return PracticeFragmentArgs(__lessons)
        }
    }
}
