/*
 * Holds the four arguments of the chat audio preview screen: an audio path, a date-time value, a
 * user name and a duration. It converts them to and from the two Navigation storage forms, Bundle
 * and SavedStateHandle. toBundle and toSavedStateHandle write each field under a fixed snake_case
 * key. fromBundle and fromSavedStateHandle read the same keys back, so a key renamed on one side
 * only makes the read throw IllegalArgumentException. Every argument is required, and none has a
 * default.
 */
package com.velvemex.nkenne.fragments.chatAudio

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs
import kotlin.jvm.JvmStatic

data class ChatAudioPreviewFragmentArgs(
    val audioPath: String,
    val dateTime: Long,
    val userName: String,
    val duration: Long
) : NavArgs {
    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toBundle(): Bundle {
        // Longs go in through putLong so that fromBundle can read them back as primitives with
        // getLong.
        val result = Bundle()
        result.putString("audio_path", this.audioPath)
        result.putLong("date_time", this.dateTime)
        result.putString("user_name", this.userName)
        result.putLong("duration", this.duration)
        return result
    }

    @Suppress("CAST_NEVER_SUCCEEDS")
    fun toSavedStateHandle(): SavedStateHandle {
        // The handle stores boxed values, which is why fromSavedStateHandle reads the longs as
        // Long? and checks them for null.
        val result = SavedStateHandle()
        result.set("audio_path", this.audioPath)
        result.set("date_time", this.dateTime)
        result.set("user_name", this.userName)
        result.set("duration", this.duration)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatAudioPreviewFragmentArgs {
            // The bundle's class loader is set to this class's loader before any value is read.
            bundle.classLoader = ChatAudioPreviewFragmentArgs::class.java.classLoader
            val __audioPath : String?
            if (bundle.containsKey("audio_path")) {
                // A key can be present yet map to null, so presence and non-null are checked
                // separately, and each failure gets its own message.
                __audioPath = bundle.getString("audio_path")
                if (__audioPath == null) {
                    throw IllegalArgumentException("Argument \"audio_path\" is marked as non-null but was passed a null value.")
                }
            } else {
                throw IllegalArgumentException("Required argument \"audio_path\" is missing and does not have an android:defaultValue")
            }
            val __dateTime : Long
            if (bundle.containsKey("date_time")) {
                // Only presence is checked here, because a primitive long cannot be null; getLong
                // falls back to 0 if the stored value is not a long.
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
            val __duration : Long
            if (bundle.containsKey("duration")) {
                __duration = bundle.getLong("duration")
            } else {
                throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
            }
            // The values are passed positionally in declaration order: path, date-time, user name,
            // duration.
            return ChatAudioPreviewFragmentArgs(__audioPath, __dateTime, __userName, __duration)
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle):
                ChatAudioPreviewFragmentArgs {
            val __audioPath : String?
            if (savedStateHandle.contains("audio_path")) {
                // The value type is inferred from the String? declaration; a missing key and a
                // null value throw with different messages.
                __audioPath = savedStateHandle["audio_path"]
                if (__audioPath == null) {
                    throw IllegalArgumentException("Argument \"audio_path\" is marked as non-null but was passed a null value")
                }
            } else {
                throw IllegalArgumentException("Required argument \"audio_path\" is missing and does not have an android:defaultValue")
            }
            val __dateTime : Long?
            if (savedStateHandle.contains("date_time")) {
                // Unlike Bundle.getLong, the handle returns a nullable boxed value, so a long
                // argument needs its own null check here.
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
            val __duration : Long?
            if (savedStateHandle.contains("duration")) {
                __duration = savedStateHandle["duration"]
                if (__duration == null) {
                    throw IllegalArgumentException("Argument \"duration\" of type long does not support null values")
                }
            } else {
                throw IllegalArgumentException("Required argument \"duration\" is missing and does not have an android:defaultValue")
            }
            // After the null checks, smart casts let the nullable locals pass as the constructor's
            // non-null parameters.
            return ChatAudioPreviewFragmentArgs(__audioPath, __dateTime, __userName, __duration)
        }
    }
}
