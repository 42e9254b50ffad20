/*
 * Holds the image preview screen's two required string arguments, the image path and the other
 * user's name. It converts them to and from a Bundle or a SavedStateHandle using the keys
 * "image_path" and "other_user_name". The to methods write both values as given. The from methods
 * read them back and throw IllegalArgumentException if either key is absent or maps to null, so an
 * instance built by them always holds two non-null strings.
 */
package com.velvemex.nkenne.fragments.imagePreview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ImagePreviewFragmentArgs(
        val imagePath: String,
        val otherUserName: String
) : NavArgs {
    /**
     * These keys must match the ones read in fromBundle, or the round trip fails with a
     * missing-argument exception.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("image_path", this.imagePath)
        result.putString("other_user_name", this.otherUserName)
        return result
    }

    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["image_path"] = imagePath
        result["other_user_name"] = otherUserName
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ImagePreviewFragmentArgs {
            // Setting the class loader before any read lets the bundle unparcel its values with
            // this class's loader.
            bundle.classLoader = ImagePreviewFragmentArgs::class.java.classLoader
            val __imagePath : String?
            if (bundle.containsKey("image_path")) {
                __imagePath = bundle.getString("image_path")
                if (__imagePath == null) {
                    throw IllegalArgumentException("Argument \"image_path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_path\" is missing and does not have an android:defaultValue")
            }
            val __otherUserName : String?
            if (bundle.containsKey("other_user_name")) {
                __otherUserName = bundle.getString("other_user_name")
                if (__otherUserName == null) {
                    throw IllegalArgumentException("Argument \"other_user_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"other_user_name\" is missing and does not have an android:defaultValue")
            }
            // The image path is checked first, so when both arguments are missing the exception
            // names "image_path".
            return ImagePreviewFragmentArgs(__imagePath, __otherUserName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ImagePreviewFragmentArgs {
            val __imagePath : String?
            if (savedStateHandle.contains("image_path")) {
                // The same rules as in fromBundle apply, but values come straight from the handle
                // with no class loader step.
                __imagePath = savedStateHandle["image_path"]
                if (__imagePath == null) {
                    throw IllegalArgumentException("Argument \"image_path\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_path\" is missing and does not have an android:defaultValue")
            }
            val __otherUserName : String?
            if (savedStateHandle.contains("other_user_name")) {
                __otherUserName = savedStateHandle["other_user_name"]
                if (__otherUserName == null) {
                    throw IllegalArgumentException("Argument \"other_user_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"other_user_name\" is missing and does not have an android:defaultValue")
            }
            return ImagePreviewFragmentArgs(__imagePath, __otherUserName)
        }
    }
}
