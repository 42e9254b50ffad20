/*
 * Builds the two navigation actions that leave the image preview. One goes to the comment screen
 * with an Int post id, and the other goes to the share screen with the post string. Each action's
 * argument Bundle is rebuilt on every read of arguments.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.os.Bundle
import androidx.navigation.NavDirections
import com.velvemex.nkenne.R

class PostImagesPreviewFragmentDirections private constructor() {
  private data class ToPostCommentFragment(
    public val postId: Int = 0
  ) : NavDirections {
    public override val actionId: Int = R.id.to_post_comment_fragment

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        // Stored under "post_id"; the default of 0 applies when the factory is called without an
        // id.
        result.putInt("post_id", this.postId)
        return result
      }
  }

  private data class ToSharePost(
    public val post: String = ""
  ) : NavDirections {
    public override val actionId: Int = R.id.to_share_post

    public override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("post", this.post)
        return result
      }
  }

  public companion object {
    public fun toPostCommentFragment(postId: Int = 0): NavDirections =
        ToPostCommentFragment(postId)

    public fun toSharePost(post: String = ""): NavDirections = ToSharePost(post)
  }
}
