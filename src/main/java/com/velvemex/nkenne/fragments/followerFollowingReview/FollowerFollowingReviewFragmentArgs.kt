/*
 * Holds the navigation arguments of the follower/following review screen: a required user string
 * and an initialNavigation string that defaults to "followers". toBundle and toSavedStateHandle
 * write the keys "user" and "initial_navigation", and fromBundle and fromSavedStateHandle read
 * those same keys back, so a round trip gives an equal instance. Both readers throw
 * IllegalArgumentException when user is absent or when either value is stored as null. They fall
 * back to "followers" only when the navigation key is missing.
 */
package com.velvemex.nkenne.fragments.followerFollowingReview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class FollowerFollowingReviewFragmentArgs(
    val user: String,
    val initialNavigation: String = "followers"
) : NavArgs {
    /**
     * Both values are written even when initialNavigation still holds its default.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("user", this.user)
        result.putString("initial_navigation", this.initialNavigation)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["user"] = this.user
        result["initial_navigation"] = this.initialNavigation
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): FollowerFollowingReviewFragmentArgs {
            // Sets the class loader before any read, so the bundle's contents are unpacked with
            // this app's classes.
            bundle.classLoader = FollowerFollowingReviewFragmentArgs::class.java.classLoader
            val __user : String?
            if (bundle.containsKey("user")) {
                __user = bundle.getString("user")
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            val __initialNavigation : String?
            if (bundle.containsKey("initial_navigation")) {
                __initialNavigation = bundle.getString("initial_navigation")
                // A key that is present but holds null is rejected here; the default applies only
                // when the key is missing entirely.
                if (__initialNavigation == null) {
                    throw IllegalArgumentException("Argument \"initial_navigation\" is marked as non-null but was passed a null value.")
                }
            } else {
                __initialNavigation = "followers"
            }
            return FollowerFollowingReviewFragmentArgs(__user, __initialNavigation)
        }

        /**
         * Works like fromBundle for a SavedStateHandle, but uses contains instead of containsKey
         * and has no class loader step.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                FollowerFollowingReviewFragmentArgs {
            val __user : String?
            if (savedStateHandle.contains("user")) {
                __user = savedStateHandle["user"]
                if (__user == null) {
                    throw IllegalArgumentException("Argument \"user\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user\" is missing and does not have an android:defaultValue")
            }
            val __initialNavigation : String?
            if (savedStateHandle.contains("initial_navigation")) {
                __initialNavigation = savedStateHandle["initial_navigation"]
                if (__initialNavigation == null) {
                    throw IllegalArgumentException("Argument \"initial_navigation\" is marked as non-null but was passed a null value")
                }
            } else {
                __initialNavigation = "followers"
            }
            return FollowerFollowingReviewFragmentArgs(__user, __initialNavigation)
        }
    }
}
