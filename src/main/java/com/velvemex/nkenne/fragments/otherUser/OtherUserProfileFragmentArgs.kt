/*
 * Carries the arguments for the other-user profile screen and converts them to and from a Bundle
 * or a SavedStateHandle under the keys "user_id", "is_from_chat" and
 * "is_from_follower_following_review". toBundle and toSavedStateHandle write all three values.
 * fromBundle and fromSavedStateHandle read them back and throw IllegalArgumentException when
 * userId or isFromChat is absent or null. When the third key is absent they default
 * isFromFollowerFollowingReview to false. A round trip only works while the key strings in the
 * writers and readers stay identical.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * userId and isFromChat are required, while isFromFollowerFollowingReview defaults to false here
 * and in both readers.
 */
data class OtherUserProfileFragmentArgs(
    val userId: String,
    val isFromChat: Boolean,
    val isFromFollowerFollowingReview: Boolean = false
) : NavArgs {
    /**
     * All three keys are always written, so fromBundle never needs to fall back to its default for
     * a bundle produced here.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("user_id", this.userId)
        result.putBoolean("is_from_chat", this.isFromChat)
        result.putBoolean("is_from_follower_following_review", this.isFromFollowerFollowingReview)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("user_id", this.userId)
        result.set("is_from_chat", this.isFromChat)
        result.set("is_from_follower_following_review", this.isFromFollowerFollowingReview)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): OtherUserProfileFragmentArgs {
            // Setting the class loader before any read lets the bundle unpack its contents with
            // this app's classes.
            bundle.classLoader = OtherUserProfileFragmentArgs::class.java.classLoader
            val userId : String?
            if (bundle.containsKey("user_id")) {
                userId = bundle.getString("user_id")
                // containsKey alone is not enough, because a key stored with a null string passes
                // that check, so null is rejected separately.
                if (userId == null) {
                    throw IllegalArgumentException("Argument \"user_id\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue")
            }
            val isFromChat : Boolean
            if (bundle.containsKey("is_from_chat")) {
                // getBoolean runs only after containsKey succeeds, so its false result for a
                // missing key is never relied upon.
                isFromChat = bundle.getBoolean("is_from_chat")
            } else {
                throw IllegalArgumentException("Required argument \"is_from_chat\" is missing and does not have an android:defaultValue")
            }
            val isFromFollowerFollowingReview : Boolean
            if (bundle.containsKey("is_from_follower_following_review")) {
                isFromFollowerFollowingReview = bundle.getBoolean("is_from_follower_following_review")
            } else {
                // Example: a bundle holding only user_id "42" and is_from_chat true yields ("42",
                // true, false).
                isFromFollowerFollowingReview = false
            }
            return OtherUserProfileFragmentArgs(userId, isFromChat, isFromFollowerFollowingReview)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): OtherUserProfileFragmentArgs {
            val userId : String?
            if (savedStateHandle.contains("user_id")) {
                // The handle returns a nullable value of the declared type, so unlike the Bundle
                // path each boolean also gets its own null check below.
                userId = savedStateHandle["user_id"]
                if (userId == null) {
                    throw IllegalArgumentException("Argument \"user_id\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_id\" is missing and does not have an android:defaultValue")
            }
            val isFromChat : Boolean?
            if (savedStateHandle.contains("is_from_chat")) {
                isFromChat = savedStateHandle["is_from_chat"]
                if (isFromChat == null) {
                    throw IllegalArgumentException("Argument \"is_from_chat\" of type boolean does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"is_from_chat\" is missing and does not have an android:defaultValue")
            }
            val isFromFollowerFollowingReview : Boolean?
            if (savedStateHandle.contains("is_from_follower_following_review")) {
                isFromFollowerFollowingReview = savedStateHandle["is_from_follower_following_review"]
                if (isFromFollowerFollowingReview == null) {
                    throw
                    IllegalArgumentException("Argument \"is_from_follower_following_review\" of type boolean does not support null values")
                }
            } else {
                // This matches the fromBundle default, so both readers give the same result for
                // the same missing key.
                isFromFollowerFollowingReview = false
            }
            return OtherUserProfileFragmentArgs(userId, isFromChat, isFromFollowerFollowingReview)
        }
    }
}
