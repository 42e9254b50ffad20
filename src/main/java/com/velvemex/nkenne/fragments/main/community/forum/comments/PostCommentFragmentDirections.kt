/*
 * Builds the navigation action from the comment screen to another user's profile, packing the user
 * id and two origin flags into a Bundle under fixed keys.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import android.os.Bundle

import androidx.navigation.NavDirections

import com.velvemex.nkenne.R

class PostCommentFragmentDirections private constructor() {
    private data class ToOtherUserProfile(
        val userId: String,
        val isFromChat: Boolean,
        val isFromFollowerFollowingReview: Boolean
    ) : NavDirections {
        override val actionId: Int = R.id.to_other_user_profile

        /**
         * A new bundle is built on each read, with the id stored as a string and both flags as
         * booleans.
         */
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
        /**
         * isFromFollowerFollowingReview defaults to false when it is omitted.
         */
        fun toOtherUserProfile(
            userId: String,
            isFromChat: Boolean,
            isFromFollowerFollowingReview: Boolean = false
        ): NavDirections = ToOtherUserProfile(userId, isFromChat, isFromFollowerFollowingReview)
    }
}
