/*
 * Holds the three navigation arguments of the flash-card questionnaire screen and converts them to
 * and from a Bundle and a SavedStateHandle. Writers and readers share the fixed keys
 * "is_english_to_language", "lesson_ids" and "language", so a key renamed on only one side makes
 * the reader throw. Both readers treat every argument as required. A missing key or a null value
 * raises IllegalArgumentException, and no default is ever used. The fields are vals, so a round
 * trip such as toBundle then fromBundle gives an equal instance.
 */
package com.velvemex.nkenne.fragments.flashCardsQuestionnaire

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * lessonIds stays one String here; nothing in this class splits or checks its contents.
 */
data class FlashCardQuestionnaireFragmentArgs(
    val isEnglishToLanguage: Boolean,

    val lessonIds: String,

    val language: String
) : NavArgs {
    /**
     * Each call returns a new Bundle. Booleans go in with putBoolean and strings with putString,
     * matching the getters used in fromBundle.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putBoolean("is_english_to_language", this.isEnglishToLanguage)
        result.putString("lesson_ids", this.lessonIds)
        result.putString("language", this.language)
        return result
    }

    /**
     * Uses the same keys as toBundle, so fromSavedStateHandle can read these entries back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("is_english_to_language", this.isEnglishToLanguage)
        result.set("lesson_ids", this.lessonIds)
        result.set("language", this.language)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FlashCardQuestionnaireFragmentArgs {
            // The class loader is set before any lookup because reading a Bundle may unparcel its
            // contents.
            bundle.setClassLoader(FlashCardQuestionnaireFragmentArgs::class.java.classLoader)
            val __isEnglishToLanguage : Boolean
            // The containsKey check is needed because getBoolean returns false for an absent key,
            // which would look like a real false.
            if (bundle.containsKey("is_english_to_language")) {
                __isEnglishToLanguage = bundle.getBoolean("is_english_to_language")
            } else {
                throw IllegalArgumentException("Required argument \"is_english_to_language\" is missing and does not have an android:defaultValue")
            }
            val __lessonIds : String?
            if (bundle.containsKey("lesson_ids")) {
                __lessonIds = bundle.getString("lesson_ids")
                // A key that is present but holds null is rejected as well as a missing one,
                // keeping the non-null String field valid.
                if (__lessonIds == null) {
                    throw IllegalArgumentException("Argument \"lesson_ids\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lesson_ids\" is missing and does not have an android:defaultValue")
            }
            val __language : String?
            if (bundle.containsKey("language")) {
                __language = bundle.getString("language")
                if (__language == null) {
                    throw IllegalArgumentException("Argument \"language\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"language\" is missing and does not have an android:defaultValue")
            }
            return FlashCardQuestionnaireFragmentArgs(__isEnglishToLanguage, __lessonIds, __language)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): FlashCardQuestionnaireFragmentArgs {
            // Typed Boolean? because SavedStateHandle lookups are nullable, so a stored null must
            // be rejected by hand, unlike getBoolean in fromBundle.
            val __isEnglishToLanguage : Boolean?
            if (savedStateHandle.contains("is_english_to_language")) {
                __isEnglishToLanguage = savedStateHandle["is_english_to_language"]
                if (__isEnglishToLanguage == null) {
                    throw IllegalArgumentException("Argument \"is_english_to_language\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_english_to_language\" is missing and does not have an android:defaultValue")
            }
            val __lessonIds : String?
            if (savedStateHandle.contains("lesson_ids")) {
                __lessonIds = savedStateHandle["lesson_ids"]
                if (__lessonIds == null) {
                    throw IllegalArgumentException("Argument \"lesson_ids\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"lesson_ids\" is missing and does not have an android:defaultValue")
            }
            val __language : String?
            if (savedStateHandle.contains("language")) {
                __language = savedStateHandle["language"]
                if (__language == null) {
                    throw IllegalArgumentException("Argument \"language\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"language\" is missing and does not have an android:defaultValue")
            }
            // Past the checks above, all three locals are known non-null and are smart-cast into
            // the constructor.
            return FlashCardQuestionnaireFragmentArgs(__isEnglishToLanguage, __lessonIds, __language)
        }
    }
}
