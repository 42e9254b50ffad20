/*
 * Carries the three arguments of the chat image preview screen: an image path, a timestamp held as
 * a Long and a user name. Instances are written into a Bundle or a SavedStateHandle under the
 * fixed keys "image_path", "date_time" and "user_name". The companion reads them back from either
 * container using the same keys. Both readers throw IllegalArgumentException when a key is absent
 * or holds null, so a container must carry all three values to be read.
 */
package com.velvemex.nkenne.fragments.chatImagePreview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

data class ChatImagePreviewFragmentArgs(
    val imagePath: String,
    val dateTime: Long,
    val userName: String
) : NavArgs {

    /**
     * Uses the same keys that fromBundle reads, so fromBundle(args.toBundle()) gives back an
     * instance equal to args under data class equality.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("image_path", this.imagePath)
        result.putLong("date_time", this.dateTime)
        result.putString("user_name", this.userName)
        return result
    }

    /**
     * Mirrors toBundle for a SavedStateHandle, matching the keys that fromSavedStateHandle
     * expects.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("image_path", this.imagePath)
        result.set("date_time", this.dateTime)
        result.set("user_name", this.userName)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatImagePreviewFragmentArgs {
            // Sets the bundle's class loader before any value is read, since a Bundle uses that
            // loader when it unparcels its contents.
            bundle.classLoader = ChatImagePreviewFragmentArgs::class.java.classLoader
            val __imagePath: String?
            if (bundle.containsKey("image_path")) {
                __imagePath = bundle.getString("image_path")
                // A key that is present but mapped to null is reported with a different message
                // from a missing key.
                if (__imagePath == null) {
                    throw IllegalArgumentException("Argument \"image_path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_path\" is missing and does not have an android:defaultValue")
            }
            val __dateTime: Long
            if (bundle.containsKey("date_time")) {
                // The key is known to exist, but getLong returns 0 rather than failing when the
                // stored value is not a Long.
                __dateTime = bundle.getLong("date_time")
            } else {
                throw IllegalArgumentException("Required argument \"date_time\" is missing and does not have an android:defaultValue")
            }
            val __userName: String?
            if (bundle.containsKey("user_name")) {
                __userName = bundle.getString("user_name")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
            }
            return ChatImagePreviewFragmentArgs(__imagePath, __dateTime, __userName)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatImagePreviewFragmentArgs {
            val __imagePath: String?
            if (savedStateHandle.contains("image_path")) {
                __imagePath = savedStateHandle["image_path"]
                if (__imagePath == null) {
                    throw IllegalArgumentException("Argument \"image_path\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"image_path\" is missing and does not have an android:defaultValue")
            }
            // Declared nullable because reading from a SavedStateHandle returns a nullable value
            // even for a primitive type.
            val __dateTime: Long?
            if (savedStateHandle.contains("date_time")) {
                __dateTime = savedStateHandle["date_time"]
                if (__dateTime == null) {
                    throw IllegalArgumentException("Argument \"date_time\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date_time\" is missing and does not have an android:defaultValue")
            }
            val __userName: String?
            if (savedStateHandle.contains("user_name")) {
                __userName = savedStateHandle["user_name"]
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
            }
            // __dateTime is smart-cast to Long here because of the null check above.
            return ChatImagePreviewFragmentArgs(__imagePath, __dateTime, __userName)
        }
    }
}
