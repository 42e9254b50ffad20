/*
 * Builds the NavDirections values used to navigate away from the post listing screen. Each private
 * data class pairs an action id from R with a Bundle of named arguments. The companion functions
 * are the only way to get these objects, and they return them typed as NavDirections. A caller
 * passes the result to Navigation's navigate, which runs the action given by actionId with the
 * arguments bundle.
 */
package com.velvemex.nkenne.fragments.postListing

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

/**
 * The private constructor stops instances of the outer class, so only the companion functions are
 * used.
 */
class PostListingFragmentDirections private constructor() {
    private data class ToCreatePostFragment(val editPostId: Long = -1L) : NavDirections {
        override val actionId = R.id.to_create_post_fragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("edit_post_id", this@ToCreatePostFragment.editPostId)
            }
    }

    /**
     * Data class equality means two directions with the same user and flags compare equal.
     */
    private data class ToOtherUserProfile(
        val userId: String,
        val isFromChat: Boolean,
        val isFromFollowerFollowingReview: Boolean = false
    ) : NavDirections {
        override val actionId = R.id.to_other_user_profile
        override val arguments: Bundle
            get() = Bundle().apply {
                putString("user_id", this@ToOtherUserProfile.userId)
                putBoolean("is_from_chat", this@ToOtherUserProfile.isFromChat)
                // All three values are always written, so the destination can read the flag even
                // when the caller relied on the false default.
                putBoolean("is_from_follower_following_review", this@ToOtherUserProfile.isFromFollowerFollowingReview)
            }
    }

    private data class ToPostCommentFragment(val postId: Long, val isSharePost: Boolean = false) :
        NavDirections {
        override val actionId = R.id.to_post_comment_fragment
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("post_id", this@ToPostCommentFragment.postId)
                putBoolean("is_share_post", this@ToPostCommentFragment.isSharePost)
            }
    }

    private data class ToPostImagesPreview(val postId: Long, val sharePostId: Long) : NavDirections {
        override val actionId = R.id.to_post_images_preview
        override val arguments: Bundle
            get() = Bundle().apply {
                putLong("post_id", this@ToPostImagesPreview.postId)
                putLong("share_post_id", this@ToPostImagesPreview.sharePostId)
            }
    }

    private data class ToSharePost(val postId: Long, val isSharePost: Boolean = false) : NavDirections {
        override val actionId = R.id.to_share_post
        override val arguments: Bundle
            get() = Bundle().apply {
                // This key is postId, while the other classes use post_id, so the receiving
                // destination must read postId.
                putLong("postId", this@ToSharePost.postId)
                putBoolean("is_share_post", this@ToSharePost.isSharePost)
            }
    }

    companion object {
        /**
         * Because the default here matches the data class default, calling toCreatePostFragment()
         * with no argument puts -1 under edit_post_id.
         */
        fun toCreatePostFragment(editPostId: Long = -1L): NavDirections =
            ToCreatePostFragment(editPostId)

        fun toOtherUserProfile(
            userId: String,
            isFromChat: Boolean,
            isFromFollowerFollowingReview: Boolean = false
        ): NavDirections =
            ToOtherUserProfile(userId, isFromChat, isFromFollowerFollowingReview)

        fun toPostCommentFragment(postId: Long, isSharePost: Boolean = false): NavDirections =
            ToPostCommentFragment(postId, isSharePost)

        /**
         * Neither id has a default, so the caller must supply both.
         */
        fun toPostImagesPreview(postId: Long, sharePostId: Long): NavDirections =
            ToPostImagesPreview(postId, sharePostId)

        fun toSharePost(postId: Long, isSharePost: Boolean = false): NavDirections =
            ToSharePost(postId, isSharePost)
    }
}
