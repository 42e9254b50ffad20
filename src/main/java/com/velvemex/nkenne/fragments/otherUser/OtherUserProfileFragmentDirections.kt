/*
 * Builds the navigation actions that leave the other-user profile screen, each as a NavDirections
 * pairing an action id with an arguments Bundle. The outer class has a private constructor and
 * every action class is private, so callers reach them only through the companion factories, which
 * return the NavDirections interface. Each arguments getter builds a new Bundle from the stored
 * fields on every read. Because the action classes are data classes, two directions with equal
 * fields compare equal.
 */
package com.velvemex.nkenne.fragments.otherUser

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class OtherUserProfileFragmentDirections private constructor() {
    private data class ToChatDetail(
        val chatBoxId: String?,
        val otherUserName: String,
        val otherUserId: Long,
        val otherUserImage: String?,
        val isFromProfile: Boolean,
        val isSupportTeam : Boolean = false
    ) : NavDirections {
        /**
         * The action id must match the action declared for this screen in the navigation graph, or
         * navigating with it fails.
         */
        override val actionId: Int = R.id.to_chat_detail

        override val arguments: Bundle get() {
            val result = Bundle()
            // A null chatBoxId is still written, so a reader finds the "chat_box_id" key present
            // but holding null.
            result.putString("chat_box_id", this.chatBoxId)
            result.putString("other_user_name", this.otherUserName)
            result.putLong("other_user_id", this.otherUserId)
            result.putString("other_user_image", this.otherUserImage)
            result.putBoolean("is_from_profile", this.isFromProfile)
            result.putBoolean("is_support_team", this.isSupportTeam)
            return result
        }
    }

    /**
     * Both ids default to 0, so calling toPostListing() puts 0 under both "user_id" and
     * "profile_id".
     */
    private data class ToPostListing(
        val userId: Long = 0L,
        val profileId: Long = 0L
    ) : NavDirections {
        override val actionId: Int = R.id.to_post_listing

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("user_id", this.userId)
            result.putLong("profile_id", this.profileId)
            return result
        }
    }

    /**
     * photoPath defaults to an empty string, so the "photoPath" key is always present and never
     * null.
     */
    private data class ToProfilePreview(val photoPath: String = "") : NavDirections {
        override val actionId: Int = R.id.toProfilePreview

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("photoPath", this.photoPath)
            return result
        }
    }

    private data class ToFollowerFollowingReview(
        val user: String,
        val initialNavigation: String = "followers"
    ) : NavDirections {
        /**
         * Unless the caller passes another value, "initial_navigation" is "followers".
         */
        override val actionId: Int = R.id.to_follower_following_review

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("user", this.user)
            result.putString("initial_navigation", this.initialNavigation)
            return result
        }
    }

    companion object {
        /**
         * isSupportTeam defaults to false, so callers that omit it send false under
         * "is_support_team".
         */
        fun toChatDetail(
            chatBoxId: String?,
            otherUserName: String,
            otherUserId: Long,
            otherUserImage: String?,
            isFromProfile: Boolean,
            isSupportTeam: Boolean = false
        ): NavDirections = ToChatDetail(chatBoxId, otherUserName, otherUserId, otherUserImage, isFromProfile,isSupportTeam)

        fun toPostListing(userId: Long = 0, profileId: Long = 0): NavDirections = ToPostListing(userId, profileId)

        fun toProfilePreview(photoPath: String = ""): NavDirections = ToProfilePreview(photoPath)

        fun toFollowerFollowingReview(
            user: String,
            initialNavigation: String = "followers"
        ): NavDirections = ToFollowerFollowingReview(user, initialNavigation)
    }
}
