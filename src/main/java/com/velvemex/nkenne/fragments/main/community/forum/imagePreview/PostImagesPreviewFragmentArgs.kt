/*
 * Carries two required Long navigation arguments, post_id and share_post_id. It converts them to
 * and from a Bundle or a SavedStateHandle under the same keys. Neither reader has a default, and
 * both throw IllegalArgumentException when a key is absent, so callers must supply both ids.
 */
package com.velvemex.nkenne.fragments.main.community.forum.imagePreview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class PostImagesPreviewFragmentArgs(
    val postId: Long,
    val sharePostId: Long
) : NavArgs {
    /**
     * The keys written here must match the ones fromBundle reads, or reading back throws.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putLong(
            "post_id", this.postId
        )
        result.putLong(
            "share_post_id", this.sharePostId
        )
        return result
    }

    /**
     * Writes the same two entries as toBundle, and fromSavedStateHandle reads them back.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("post_id", this.postId)
        result.set("share_post_id", this.sharePostId)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PostImagesPreviewFragmentArgs {
            bundle.classLoader = PostImagesPreviewFragmentArgs::class.java.classLoader
            val __postId : Long
            if (bundle.containsKey("post_id")) {
                __postId = bundle.getLong("post_id")
            } else {
                throw IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue")
            }
            val __sharePostId : Long
            if (bundle.containsKey("share_post_id")) {
                __sharePostId = bundle.getLong("share_post_id")
            } else {
                throw IllegalArgumentException("Required argument \"share_post_id\" is missing and does not have an android:defaultValue")
            }
            return PostImagesPreviewFragmentArgs(__postId, __sharePostId)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                PostImagesPreviewFragmentArgs {
            // The handle holds untyped values, so each is read as Long? and a present key with a
            // null value is rejected separately from a missing key.
            val __postId : Long?
            if (savedStateHandle.contains("post_id")) {
                __postId = savedStateHandle["post_id"]
                if (__postId == null) {
                    throw IllegalArgumentException("Argument \"post_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"post_id\" is missing and does not have an android:defaultValue")
            }
            val __sharePostId : Long?
            if (savedStateHandle.contains("share_post_id")) {
                __sharePostId = savedStateHandle["share_post_id"]
                if (__sharePostId == null) {
                    throw IllegalArgumentException("Argument \"share_post_id\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"share_post_id\" is missing and does not have an android:defaultValue")
            }
            return PostImagesPreviewFragmentArgs(__postId, __sharePostId)
        }
    }
}
