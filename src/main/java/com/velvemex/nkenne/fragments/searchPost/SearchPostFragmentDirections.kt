/*
 * Builds the NavDirections for each navigation action out of the search-post screen by pairing an
 * action id from R with a Bundle of the destination's arguments. The direction classes are
 * private, so callers use only the companion factory functions and get plain NavDirections to pass
 * to a NavController. Each arguments getter makes a new Bundle from the current field values on
 * every read.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

/**
 * With a private constructor, no instance of the outer class is ever made, and the companion is
 * the only entry point.
 */
class SearchPostFragmentDirections private constructor() {
  private data class ToOtherUserProfile(
    val userId: String,
    val isFromChat: Boolean,
    val isFromFollowerFollowingReview: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_other_user_profile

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

  private data class ToPostCommentFragment(
    val postId: Long,
    val isSharePost: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_post_comment_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("post_id", this.postId)
        result.putBoolean("is_share_post", this.isSharePost)
        return result
      }
  }

  private data class ToPostImagesPreview(
    val postId: Long,
    val sharePostId: Long
  ) : NavDirections {
    override val actionId: Int = R.id.to_post_images_preview

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putLong("post_id", this.postId)
        result.putLong("share_post_id", this.sharePostId)
        return result
      }
  }

  private data class ToSharePost(
    val postId: Long,
    val isSharePost: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_share_post

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // The id goes under "postId", not the "post_id" key the comment and image-preview actions
        // use, so the share screen must read this key.
        result.putLong("postId", this.postId)
        result.putBoolean("is_share_post", this.isSharePost)
        return result
      }
  }

  private data class ToCreatePostFragment(
    val editPostId: Long = -1L
  ) : NavDirections {
    override val actionId: Int = R.id.to_create_post_fragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // When no id is given, the bundle still carries edit_post_id with the value -1.
        result.putLong("edit_post_id", this.editPostId)
        return result
      }
  }

  companion object {
    fun toCreatePostFragment(editPostId: Long = -1): NavDirections = ToCreatePostFragment(editPostId)

    fun toPostCommentFragment(postId: Long, isSharePost: Boolean = false): NavDirections =
        ToPostCommentFragment(postId, isSharePost)

    fun toSharePost(postId: Long, isSharePost: Boolean = false): NavDirections =
        ToSharePost(postId, isSharePost)

    /**
     * The review flag defaults to false, so toOtherUserProfile("u1", true) gives user_id "u1",
     * is_from_chat true and is_from_follower_following_review false.
     */
    fun toOtherUserProfile(
      userId: String,
      isFromChat: Boolean,
      isFromFollowerFollowingReview: Boolean = false,
    ): NavDirections = ToOtherUserProfile(userId, isFromChat, isFromFollowerFollowingReview)

    fun toPostImagesPreview(postId: Long, sharePostId: Long): NavDirections =
        ToPostImagesPreview(postId, sharePostId)
  }
}
