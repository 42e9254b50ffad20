/*
 * Builds the navigation directions for the two actions that leave the search screen: opening
 * another user's profile and opening a chat detail. Callers use the companion factory functions,
 * which wrap the arguments in private data classes. Each class pairs a fixed action id with a
 * Bundle built anew on every read of arguments, under string keys the destination must read back
 * under the same names.
 */
package com.velvemex.nkenne.fragments.search

import android.os.Bundle

import androidx.navigation.NavDirections

import com.velvemex.nkenne.R

/**
 * The private constructor means the class is never instantiated and serves only as a holder for
 * the companion factories.
 */
class SearchFragmentDirections private constructor() {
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
        // The flag is written even when left at its default of false, so the destination always
        // finds the key.
        result.putBoolean("is_from_follower_following_review",
            this.isFromFollowerFollowingReview)
        return result
      }
  }

  private data class ToChatDetail(
    val chatBoxId: String?,
    val otherUserName: String,
    val otherUserId: Long,
    val otherUserImage: String?,
    val isFromProfile: Boolean,
    val isSupportTeam: Boolean = false
  ) : NavDirections {
    override val actionId: Int = R.id.to_chat_detail

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // Nullable values such as chatBoxId and otherUserImage are stored as null under their key
        // rather than omitted.
        result.putString("chat_box_id", this.chatBoxId)
        result.putString("other_user_name", this.otherUserName)
        // The other user's id travels as a Long here, while the profile action passes user_id as a
        // String.
        result.putLong("other_user_id", this.otherUserId)
        result.putString("other_user_image", this.otherUserImage)
        result.putBoolean("is_from_profile", this.isFromProfile)
        result.putBoolean("is_support_team", this.isSupportTeam)
        return result
      }
  }

  companion object {
    fun toOtherUserProfile(
      userId: String,
      isFromChat: Boolean,
      isFromFollowerFollowingReview: Boolean = false
    ): NavDirections = ToOtherUserProfile(userId, isFromChat, isFromFollowerFollowingReview)

    fun toChatDetail(
      chatBoxId: String?,
      otherUserName: String,
      otherUserId: Long,
      otherUserImage: String?,
      isFromProfile: Boolean,
      isSupportTeam: Boolean = false
    ): NavDirections = ToChatDetail(chatBoxId, otherUserName, otherUserId, otherUserImage,
        isFromProfile, isSupportTeam)
  }
}
