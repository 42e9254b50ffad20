/*
 * Builds the navigation actions that leave the follower/following review screen: one to a chat
 * detail and one to another user's profile. Callers go through the companion factories, which
 * return the private data classes typed as plain NavDirections. The navigation component reads
 * actionId to choose the destination and reads arguments for the values. Each arguments getter
 * builds a fresh Bundle on every read, and its keys must match the argument names the destination
 * declares.
 */
package com.velvemex.nkenne.fragments.followerFollowingReview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

/**
 * Cannot be instantiated from outside; only the companion factories are used.
 */
class FollowerFollowingReviewFragmentDirections private constructor() {
    private data class ToChatDetail(
        val chatBoxId: String?,
        val otherUserName: String,
        val otherUserId: Long,
        val otherUserImage: String?,
        val isFromProfile: Boolean,
        val isSupportTeam: Boolean = false,
    ) : NavDirections {
        override val actionId: Int = R.id.to_chat_detail

        @Suppress("CONFLICTING_OVERLOADS", "UNCHECKED_CAST",
            "IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                // chatBoxId and otherUserImage are stored even when null, so their keys are always
                // present in the bundle.
                result.putString("chat_box_id", this.chatBoxId)
                result.putString("other_user_name", this.otherUserName)
                result.putLong("other_user_id", this.otherUserId)
                result.putString("other_user_image", this.otherUserImage)
                result.putBoolean("is_from_profile", this.isFromProfile)
                result.putBoolean("is_support_team", this.isSupportTeam)
                return result
            }
    }

    private data class ToOtherUserProfile(
        val userId: String,
        val isFromChat: Boolean,
        val isFromFollowerFollowingReview: Boolean,
    ) : NavDirections {
        override val actionId: Int = R.id.to_other_user_profile

        @Suppress("CONFLICTING_OVERLOADS", "UNCHECKED_CAST",
            "IMPLICIT_CAST_TO_ANY")
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("user_id", this.userId)
                result.putBoolean("is_from_chat", this.isFromChat)
                result.putBoolean("is_from_follower_following_review",
                    this.isFromFollowerFollowingReview)
                return result
            }
    }

    companion object {
        fun toChatDetail(
            chatBoxId: String?,
            otherUserName: String,
            otherUserId: Long,
            otherUserImage: String?,
            isFromProfile: Boolean,
            isSupportTeam: Boolean = false,
        ): NavDirections = ToChatDetail(chatBoxId, otherUserName, otherUserId, otherUserImage,
            isFromProfile, isSupportTeam)

        /**
         * isFromFollowerFollowingReview defaults to false, but the bundle carries the flag either
         * way.
         */
        fun toOtherUserProfile(
            userId: String,
            isFromChat: Boolean,
            isFromFollowerFollowingReview: Boolean = false,
        ): NavDirections = ToOtherUserProfile(userId, isFromChat, isFromFollowerFollowingReview)
    }
}
