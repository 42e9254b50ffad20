/*
 * Holds the three arguments a chat video preview screen needs (a video path, a date-time value and
 * a user name). It converts them to and from a Bundle or a SavedStateHandle under the fixed keys
 * "video_path", "date_time" and "user_name". The to* methods write every key, and the companion
 * from* methods read them back. Those readers throw IllegalArgumentException when a key is absent
 * or a string is null, so a round trip through either container gives back an equal instance.
 */
package com.velvemex.nkenne.fragments.chatVideoPreview

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

/**
 * Because it is a data class, equality and copy cover all three values, and implementing NavArgs
 * marks it as an argument holder for the navigation library.
 */
data class ChatVideoPreviewFragmentArgs(
    val videoPath: String,
    val dateTime: Long,
    val userName: String
) : NavArgs {
    /**
     * Builds a new Bundle on each call, and the Long is stored with putLong so that fromBundle can
     * read it back with getLong.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("video_path", this.videoPath)
        result.putLong("date_time", this.dateTime)
        result.putString("user_name", this.userName)
        return result
    }

    /**
     * Writes the same three keys into a fresh SavedStateHandle, where the Long is stored boxed and
     * is read back by fromSavedStateHandle as Long?.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result["video_path"] = this.videoPath
        result["date_time"] = this.dateTime
        result["user_name"] = this.userName
        return result
    }

    companion object {
        /**
         * Reads the keys in the order video_path, date_time, user_name and throws on the first one
         * that is missing or null. For example, a bundle lacking both strings reports only
         * video_path.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatVideoPreviewFragmentArgs {
            // Sets the loader the bundle uses when it unparcels its contents, and this happens
            // before any key is read.
            bundle.classLoader = ChatVideoPreviewFragmentArgs::class.java.classLoader
            val __videoPath : String?
            if (bundle.containsKey("video_path")) {
                __videoPath = bundle.getString("video_path")
                if (__videoPath == null) {
                    throw IllegalArgumentException("Argument \"video_path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"video_path\" is missing and does not have an android:defaultValue")
            }
            val __dateTime : Long
            // The containsKey check is the only thing enforcing presence here, because getLong
            // returns 0 for an absent key. Without the check, a missing date_time would silently
            // become 0.
            if (bundle.containsKey("date_time")) {
                __dateTime = bundle.getLong("date_time")
            } else {
                throw IllegalArgumentException("Required argument \"date_time\" is missing and does not have an android:defaultValue")
            }
            val __userName : String?
            if (bundle.containsKey("user_name")) {
                __userName = bundle.getString("user_name")
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
            }
            return ChatVideoPreviewFragmentArgs(__videoPath, __dateTime, __userName)
        }

        /**
         * Applies the same checks as fromBundle but reads from a SavedStateHandle, where even the
         * Long can be stored as null and so gets its own null check.
         */
        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatVideoPreviewFragmentArgs {
            val __videoPath : String?
            if (savedStateHandle.contains("video_path")) {
                __videoPath = savedStateHandle["video_path"]
                if (__videoPath == null) {
                    throw IllegalArgumentException("Argument \"video_path\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"video_path\" is missing and does not have an android:defaultValue")
            }
            // It is declared nullable because the handle's get returns a nullable value, and after
            // the null check it is smart-cast to Long for the constructor.
            val __dateTime : Long?
            if (savedStateHandle.contains("date_time")) {
                __dateTime = savedStateHandle["date_time"]
                if (__dateTime == null) {
                    throw IllegalArgumentException("Argument \"date_time\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"date_time\" is missing and does not have an android:defaultValue")
            }
            val __userName : String?
            if (savedStateHandle.contains("user_name")) {
                __userName = savedStateHandle["user_name"]
                if (__userName == null) {
                    throw IllegalArgumentException("Argument \"user_name\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"user_name\" is missing and does not have an android:defaultValue")
            }
            return ChatVideoPreviewFragmentArgs(__videoPath, __dateTime, __userName)
        }
    }
}
