/*
 * Builds the navigation actions that leave the image preview: to post comments, to sharing a post,
 * and to another user's profile. Each private data class pairs an action id with a Bundle that is
 * rebuilt on every read of arguments. The outer constructor is private, so the companion functions
 * are the only way to create these actions.
 */
package com.velvemex.nkenne.fragments.main.community.forum.imagePreview

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class PostImagesPreviewFragmentDirections private constructor() {
    /**
     * isSharePost defaults to false, so toPostCommentFragment(5) yields post_id 5 and
     * is_share_post false.
     */
    private data class ToPostCommentFragment(
        val postId: Long,
        val isSharePost: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.to_post_comment_fragment

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("post_id", this.postId)
            result.putBoolean("is_share_post", this.isSharePost)
            return result
        }
    }

    private data class ToSharePost(
        val postId: Long,
        val isSharePost: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.to_share_post

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putLong("postId", this.postId)
            result.putBoolean("is_share_post", this.isSharePost)
            return result
        }
    }

    /**
     * isFromChat has no default and must always be given; only the follower/following review flag
     * falls back to false.
     */
    private data class ToOtherUserProfile(
        val userId: String,
        val isFromChat: Boolean,
        val isFromFollowerFollowingReview: Boolean = false
    ) : NavDirections {
        override val actionId: Int get() = R.id.to_other_user_profile

        override val arguments: Bundle get() {
            val result = Bundle()
            result.putString("user_id", this.userId)
            result.putBoolean("is_from_chat", this.isFromChat)
            result.putBoolean("is_from_follower_following_review", this.isFromFollowerFollowingReview)
            return result
        }
    }

    /**
     * The functions return NavDirections and hide the concrete classes, and data-class equality
     * makes two calls with equal values compare equal.
     */
    companion object {
        fun toPostCommentFragment(postId: Long, isSharePost: Boolean = false): NavDirections = ToPostCommentFragment(
            postId, isSharePost
        )

        fun toSharePost(postId: Long, isSharePost: Boolean = false): NavDirections =
            ToSharePost(postId, isSharePost)

        fun toOtherUserProfile(
            userId: String,
            isFromChat: Boolean,
            isFromFollowerFollowingReview: Boolean = false
        ) : NavDirections = ToOtherUserProfile(
            userId, isFromChat, isFromFollowerFollowingReview
        )
    }
}
