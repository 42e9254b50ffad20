/*
 * Carries one required string argument, stored under the key "podcast", between a typed value and
 * either a Bundle or a SavedStateHandle. toBundle and toSavedStateHandle write the value under
 * that key. fromBundle and fromSavedStateHandle read it back and rebuild the object. Reading
 * throws IllegalArgumentException if the key is absent or holds null, so both sides must use the
 * same key string.
 */
package com.velvemex.nkenne.fragments.podcastDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PodcastDetailFragmentArgs(
    val podcast: String
) : NavArgs {
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("podcast", this.podcast)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("podcast", this.podcast)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PodcastDetailFragmentArgs {
            // Sets the class loader the bundle uses for unparceling before any value is read from
            // it.
            bundle.classLoader = PodcastDetailFragmentArgs::class.java.classLoader
            val __podcast : String?
            if (bundle.containsKey("podcast")) {
                __podcast = bundle.getString("podcast")
                // A key that is present but holds null is rejected just like a missing key,
                // because the property is non-null.
                if (__podcast == null) {
                    throw IllegalArgumentException("Argument \"podcast\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"podcast\" is missing and does not have an android:defaultValue")
            }
            return PodcastDetailFragmentArgs(__podcast)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PodcastDetailFragmentArgs {
            val __podcast : String?
            if (savedStateHandle.contains("podcast")) {
                // Reads the value without a type check; only null is screened below.
                __podcast = savedStateHandle["podcast"]
                if (__podcast == null) {
                    throw IllegalArgumentException("Argument \"podcast\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"podcast\" is missing and does not have an android:defaultValue")
            }
            return PodcastDetailFragmentArgs(__podcast)
        }
    }
}
