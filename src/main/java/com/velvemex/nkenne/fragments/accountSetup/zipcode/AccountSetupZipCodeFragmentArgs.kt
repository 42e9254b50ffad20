/*
 * Packs the five required text arguments of the zip-code account-setup screen into a Navigation
 * NavArgs value and converts them to and from a Bundle or a SavedStateHandle. The two writers
 * store each property under a fixed snake_case key, and the two readers read those same keys back
 * to rebuild the class. A key renamed in only one method makes the matching reader throw. Reading
 * checks the arguments in constructor order and throws an IllegalArgumentException naming the
 * first one that is missing or null.
 */
package com.velvemex.nkenne.fragments.accountSetup.zipcode

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * All five properties are non-null and have no defaults, so a reader must find every key with a
 * value or fail.
 */
data class AccountSetupZipCodeFragmentArgs(
    val selectedLanguages: String,
    val interests: String,
    val purpose: String,
    val userName: String,
    val learningLanguage: String
) : NavArgs {
        /**
         * Builds a fresh Bundle on each call, so changing the result does not touch this object;
         * passing it to fromBundle gives back an equal instance.
         */
        fun toBundle(): Bundle {
            val result = Bundle()
            result.putString("selected_languages", this.selectedLanguages)
            result.putString("interests", this.interests)
            result.putString("purpose", this.purpose)
            result.putString("user_name", this.userName)
            result.putString("learning_language", this.learningLanguage)
            return result
        }

        /**
         * Uses the same five keys as toBundle, so fromSavedStateHandle can rebuild an equal
         * instance from the result.
         */
        fun toSavedStateHandle(): SavedStateHandle {
            val result = SavedStateHandle()
            result.set("selected_languages", this.selectedLanguages)
            result.set("interests", this.interests)
            result.set("purpose", this.purpose)
            result.set("user_name", this.userName)
            result.set("learning_language", this.learningLanguage)
            return result
        }

        companion object {
            @JvmStatic
            fun fromBundle(bundle: Bundle): AccountSetupZipCodeFragmentArgs {
                // The class loader is set before any read so that unparcelling the bundle uses
                // this class's loader.
                bundle.classLoader = AccountSetupZipCodeFragmentArgs::class.java.classLoader
                // getString returns null both for an absent key and for a key stored with null, so
                // containsKey is checked first to pick the right message; for example, a bundle
                // holding "selected_languages" mapped to null throws the "marked as non-null"
                // error, while a bundle without that key throws the "is missing" error.
                val selectedLanguages: String?
                if (bundle.containsKey("selected_languages")) {
                    selectedLanguages = bundle.getString("selected_languages")
                    if (selectedLanguages == null) {
                        throw IllegalArgumentException("Argument \"selected_languages\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"selected_languages\" is missing and does not have an android:defaultValue")
                }

                // Each later argument repeats the same two checks, so an exception always names
                // the first bad argument in constructor order.
                val interests: String?
                if (bundle.containsKey("interests")) {
                    interests = bundle.getString("interests")
                    if (interests == null) {
                        throw IllegalArgumentException("Argument \"interests\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"interests\" is missing and does not have an android:defaultValue")
                }

                val purpose: String?
                if (bundle.containsKey("purpose")) {
                    purpose = bundle.getString("purpose")
                    if (purpose == null) {
                        throw IllegalArgumentException("Argument \"purpose\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"purpose\" is missing and does not have an android:defaultValue")
                }

                val userName: String?
                if (bundle.containsKey("user_name")) {
                    userName = bundle.getString("user_name")
                    if (userName == null) {
                        throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
                }

                val learningLanguage: String?
                if (bundle.containsKey("learning_language")) {
                    learningLanguage = bundle.getString("learning_language")
                    if (learningLanguage == null) {
                        throw IllegalArgumentException("Argument \"learning_language\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"learning_language\" is missing and does not have an android:defaultValue")
                }

                // This point is reached only when all five values are non-null, and the null
                // checks let Kotlin smart-cast each String? local to String for the constructor.
                return AccountSetupZipCodeFragmentArgs(selectedLanguages, interests, purpose, userName, learningLanguage)
            }

            /**
             * Mirrors fromBundle key by key and check by check, but needs no class loader step
             * because the handle is read by key through contains and get.
             */
            @JvmStatic
            fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): AccountSetupZipCodeFragmentArgs {
                val selectedLanguages: String?
                if (savedStateHandle.contains("selected_languages")) {
                    // get returns null both for an absent key and for a stored null, so contains
                    // is checked first to tell the two failures apart.
                    selectedLanguages = savedStateHandle.get<String>("selected_languages")
                    if (selectedLanguages == null) {
                        throw IllegalArgumentException("Argument \"selected_languages\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"selected_languages\" is missing and does not have an android:defaultValue")
                }

                val interests: String?
                if (savedStateHandle.contains("interests")) {
                    interests = savedStateHandle.get<String>("interests")
                    if (interests == null) {
                        throw IllegalArgumentException("Argument \"interests\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"interests\" is missing and does not have an android:defaultValue")
                }

                val purpose: String?
                if (savedStateHandle.contains("purpose")) {
                    purpose = savedStateHandle.get<String>("purpose")
                    if (purpose == null) {
                        throw IllegalArgumentException("Argument \"purpose\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"purpose\" is missing and does not have an android:defaultValue")
                }

                val userName: String?
                if (savedStateHandle.contains("user_name")) {
                    userName = savedStateHandle.get<String>("user_name")
                    if (userName == null) {
                        throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
                }

                val learningLanguage: String?
                if (savedStateHandle.contains("learning_language")) {
                    learningLanguage = savedStateHandle.get<String>("learning_language")
                    if (learningLanguage == null) {
                        throw IllegalArgumentException("Argument \"learning_language\" is marked as non-null but was passed a null value")
                    }
                } else {
                    throw IllegalArgumentException("Required argument \"learning_language\" is missing and does not have an android:defaultValue")
                }

                // As in fromBundle, the locals are smart-cast to String here because every null
                // path has already thrown.
                return AccountSetupZipCodeFragmentArgs(selectedLanguages, interests, purpose, userName, learningLanguage)
            }
        }
    }
