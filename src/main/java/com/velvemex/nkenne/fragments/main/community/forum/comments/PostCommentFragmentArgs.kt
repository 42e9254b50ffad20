/*
 * Carries the comment screen's navigation arguments: a required post id and a share flag that
 * defaults to false. Values move to and from a Bundle or a SavedStateHandle under the keys post_id
 * and is_share_post, so both directions must use the same key strings.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

import android.os.Bundle

import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PostCommentFragmentArgs(
    val postId:Long,
    val isSharePost:Boolean = false
) : NavArgs {
    /**
     * The bundle holds the long and the boolean as primitives, which fromBundle reads back under
     * the same keys.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong("post_id", this.postId)
        result.putBoolean("is_share_post", this.isSharePost)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("post_id", this.postId)
        result.set("is_share_post", this.isSharePost)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostCommentFragmentArgs {
            bundle.classLoader = PostCommentFragmentArgs::class.java.classLoader
            val __postId : Long
            // A missing post id throws because it has no default, while a missing share flag falls
            // back to false.
            if (bundle.containsKey("post_id")) {
                __postId = bundle.getLong("post_id")
            } else {
                throw IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue")
            }
            val __isSharePost : Boolean
            if (bundle.containsKey("is_share_post")) {
                __isSharePost = bundle.getBoolean("is_share_post")
            } else {
                __isSharePost = false
            }
            return PostCommentFragmentArgs(__postId, __isSharePost)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): PostCommentFragmentArgs {
            // Values here are boxed, so a key that is present but holds null is rejected
            // separately from a missing key. For example, a handle without is_share_post yields
            // false, while one mapping it to null throws.
            val __postId : Long?
            if (savedStateHandle.contains("post_id")) {
                __postId = savedStateHandle["post_id"]
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"post_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue")
            }
            val __isSharePost : Boolean?
            if (savedStateHandle.contains("is_share_post")) {
                __isSharePost = savedStateHandle["is_share_post"]
                if (__isSharePost == null) {
                    throw IllegalArgumentException("Argument \"is_share_post\" of type boolean does not support null values")
                }
            } else {
                __isSharePost = false
            }
            return PostCommentFragmentArgs(__postId, __isSharePost)
        }
    }
}
