/*
 * Converts a chat-detail screen's navigation arguments between a typed value and the two key-value
 * forms, Bundle and SavedStateHandle, that navigation and view models pass around. Both writers
 * store all six values under the same snake_case keys, and the matching readers look them up under
 * those keys again. Each reader checks keys in a fixed order and throws IllegalArgumentException
 * at the first required key that is absent. Only is_support_team may be missing, in which case it
 * becomes false.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import androidx.navigation.NavArgs

/**
 * chatBoxId and otherUserImage may be null. The other values are required, and isSupportTeam
 * defaults to false when omitted.
 */
data class ChatDetailFragmentArgs(
    val chatBoxId: String?,
    val otherUserName: String,
    val otherUserId: Long,
    val otherUserImage: String?,
    val isFromProfile: Boolean,
    val isSupportTeam: Boolean = false
) : NavArgs {
    /**
     * Writes every key, including the nullable ones as null entries. fromBundle tests key presence
     * rather than value, so a bundle built here always passes its checks.
     */
    fun toBundle(): Bundle {
        val result = Bundle()
        result.putString("chat_box_id", this.chatBoxId)
        result.putString("other_user_name", this.otherUserName)
        result.putLong("other_user_id", this.otherUserId)
        result.putString("other_user_image", this.otherUserImage)
        result.putBoolean("is_from_profile", this.isFromProfile)
        result.putBoolean("is_support_team", this.isSupportTeam)
        return result
    }

    /**
     * Mirrors toBundle for SavedStateHandle. Its output passes all presence and non-null checks in
     * fromSavedStateHandle.
     */
    fun toSavedStateHandle(): SavedStateHandle {
        val result = SavedStateHandle()
        result.set("chat_box_id", this.chatBoxId)
        result.set("other_user_name", this.otherUserName)
        result.set("other_user_id", this.otherUserId)
        result.set("other_user_image", this.otherUserImage)
        result.set("is_from_profile", this.isFromProfile)
        result.set("is_support_team", this.isSupportTeam)
        return result
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChatDetailFragmentArgs {
            // Sets the class loader before any value is read, so that classes in the bundle
            // resolve through this class's loader.
            bundle.classLoader = ChatDetailFragmentArgs::class.java.classLoader
            // Only the key has to exist. A stored null chat_box_id is accepted and gives a null
            // chatBoxId.
            if (bundle.containsKey("chat_box_id")) {
                val chatBoxId = bundle.getString("chat_box_id")
                if (bundle.containsKey("other_user_name")) {
                    val otherUserName = bundle.getString("other_user_name") ?: throw IllegalArgumentException("Argument \"other_user_name\" is marked as non-null but was passed a null value.")
                    if (bundle.containsKey("other_user_id")) {
                        // Bundle.getLong yields 0 rather than null when the stored value is null
                        // or not a Long. For example, a null other_user_id produces an id of 0
                        // instead of an exception.
                        val otherUserId = bundle.getLong("other_user_id")
                        if (bundle.containsKey("other_user_image")) {
                            val otherUserImage = bundle.getString("other_user_image")
                            if (bundle.containsKey("is_from_profile")) {
                                val isFromProfile = bundle.getBoolean("is_from_profile")
                                // The only optional key. If it is absent, the value falls back to
                                // false, matching the constructor default.
                                val isSupportTeam = if (bundle.containsKey("is_support_team")) bundle.getBoolean("is_support_team") else false
                                return ChatDetailFragmentArgs(chatBoxId, otherUserName, otherUserId, otherUserImage, isFromProfile, isSupportTeam)
                            } else throw IllegalArgumentException("Required argument \"is_from_profile\" is missing and does not have an android:defaultValue")
                        } else throw IllegalArgumentException("Required argument \"other_user_image\" is missing and does not have an android:defaultValue")
                    } else throw IllegalArgumentException("Required argument \"other_user_id\" is missing and does not have an android:defaultValue")
                } else throw IllegalArgumentException("Required argument \"other_user_name\" is missing and does not have an android:defaultValue")
            } else throw IllegalArgumentException("Required argument \"chat_box_id\" is missing and does not have an android:defaultValue")
        }

        @JvmStatic
        fun fromSavedStateHandle(savedStateHandle: SavedStateHandle): ChatDetailFragmentArgs {
            // Follows the same key order as fromBundle. Here, though, get returns the stored
            // object itself, so nulls in Long and Boolean slots have to be rejected explicitly.
            if (savedStateHandle.contains("chat_box_id")) {
                val chatBoxId = savedStateHandle.get<String?>("chat_box_id")
                if (savedStateHandle.contains("other_user_name")) {
                    val otherUserName = savedStateHandle.get<String>("other_user_name") ?: throw IllegalArgumentException("Argument \"other_user_name\" is marked as non-null but was passed a null value")
                    if (savedStateHandle.contains("other_user_id")) {
                        // A key that is present but holds null throws here, unlike the Bundle
                        // path, which silently gives 0.
                        val otherUserId = savedStateHandle.get<Long>("other_user_id") ?: throw IllegalArgumentException("Argument \"other_user_id\" of type long does not support null values")
                        if (savedStateHandle.contains("other_user_image")) {
                            val otherUserImage = savedStateHandle.get<String?>("other_user_image")
                            if (savedStateHandle.contains("is_from_profile")) {
                                val isFromProfile = savedStateHandle.get<Boolean?>("is_from_profile") ?: throw IllegalArgumentException("Argument \"is_from_profile\" of type boolean does not support null values")
                                val isSupportTeam = if (savedStateHandle.contains("is_support_team")) {
                                    // If is_support_team is absent, the result is false. If it is
                                    // present but null, this throws.
                                    savedStateHandle.get<Boolean>("is_support_team") ?: throw IllegalArgumentException("Argument \"is_support_team\" of type boolean does not support null values")
                                } else false
                                return ChatDetailFragmentArgs(chatBoxId, otherUserName, otherUserId, otherUserImage, isFromProfile, isSupportTeam)
                            } else throw IllegalArgumentException("Required argument \"is_from_profile\" is missing and does not have an android:defaultValue")
                        } else throw IllegalArgumentException("Required argument \"other_user_image\" is missing and does not have an android:defaultValue")
                    } else throw IllegalArgumentException("Required argument \"other_user_id\" is missing and does not have an android:defaultValue")
                } else throw IllegalArgumentException("Required argument \"other_user_name\" is missing and does not have an android:defaultValue")
            } else throw IllegalArgumentException("Required argument \"chat_box_id\" is missing and does not have an android:defaultValue")
        }
    }
}
