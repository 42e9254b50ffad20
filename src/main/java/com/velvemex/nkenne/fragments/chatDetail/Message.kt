/*
 * Models a chat message that maps to and from Firestore documents and also carries audio playback
 * state for the list UI. Stored fields use snake_case keys through PropertyName on both getter and
 * setter. The display fields and the derived media type are excluded from writes. The initial
 * factories store the media type as its uppercase enum name, and the mediaType getter parses that
 * name back. Seek position and play type sit outside the constructor, change through the update
 * methods, and are still counted by equals and hashCode.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.google.firebase.firestore.Exclude
import com.google.firebase.firestore.IgnoreExtraProperties
import com.google.firebase.firestore.PropertyName
import com.google.firebase.firestore.ServerTimestamp
import com.velvemex.nkenne.data.AudioPlayType
import java.util.Date
import java.util.Locale

/**
 * Because IgnoreExtraProperties is set, document fields with no matching property are skipped
 * during mapping. Exclude keeps id and the four name and image fields out of written documents.
 * Since every constructor parameter has a default, a no-argument constructor is generated for
 * deserialization. ServerTimestamp lets the server fill created_at when it is null on write.
 */
@IgnoreExtraProperties
data class Message (
    @get:Exclude val id: String = "",
    @get: Exclude
    val senderName: String? = null,
    @get: Exclude
    val receiverName: String? = null,
    @get: Exclude
    val senderImage: String? = null,
    @get: Exclude
    val receiverImage: String? = null,
    var message: String = "",
    @get: PropertyName("sender_id") @set: PropertyName("sender_id")
    var senderId: Long = 0L,
    @get: PropertyName("receiver_id") @set:  PropertyName("receiver_id")
    var receiverId: Long = 0L,
    @get: PropertyName("chat_box_id") @set:  PropertyName("chat_box_id")
    var chatBoxId: String = "",
    @get: PropertyName("message_status") @set:  PropertyName("message_status")
    var messageStatus: Int = 0,
    @get: ServerTimestamp @get: PropertyName("created_at") @set:  PropertyName("created_at")
    var createdAt: Date? = null,
    @get: PropertyName("media_type") @set:  PropertyName("media_type")
    var mMediaType: String = "",
    @get: PropertyName("media_path") @set:  PropertyName("media_path")
    var mediaPath: String? = null,
    @get: PropertyName("media_duration") @set:  PropertyName("media_duration")
    var mediaDuration: Long? = null,
) {
    /**
     * Returns 0 until updateAudioSeek is called. Since the field is not a constructor property, a
     * copy() of this message also starts at 0.
     */
    fun currentSeekPosition(): Long {
        return mCurrentSeekPosition
    }

    // Scope of anything below here is temporary. It is intended to be used during
// updates to the adapter only. They should have absolutely nothing to do on your
// database
    @Exclude
    private var mCurrentSeekPosition: Long = 0

    fun playType(): AudioPlayType {
        return mAudioPlayType
    }

    /**
     * Outside the constructor, so copy() resets this to NONE instead of carrying the current play
     * state over.
     */
    @Exclude
    private var mAudioPlayType: AudioPlayType = AudioPlayType.NONE

    /**
     * Mutates this instance in place. Play type is part of equals and hashCode, so a change alters
     * the hash of a message already stored in a hash-based collection.
     */
    fun updateAudioPlayType(playType: AudioPlayType) {
        if (playType() == playType) {
            return
        }
        mAudioPlayType = playType
    }

    /**
     * The constant names are the strings written to media_type. Renaming a constant makes stored
     * documents with the old name parse as NONE.
     */
    enum class MediaType{
        NONE,
        IMAGE,
        VIDEO,
        AUDIO,
        LOCATION,
        SEND_PROFILE,
        SEND_LESSON,
        SEND_ACHIEVEMENT,
    }

    enum class PostType{
        NONE,
        IMAGE,
        VIDEO,
        AUDIO,
        LOCATION,
        SEND_PROFILE,
        SEND_LESSON,
        SEND_ACHIEVEMENT,
    }

    /**
     * Stores the position as given, with no range check.
     */
    fun updateAudioSeek(position: Long) {
        mCurrentSeekPosition = position
    }

    /**
     * Kotlin's uppercase() ignores locale, so a stored "image" or "IMAGE" both give IMAGE. The
     * empty default or any unknown text gives NONE. Exclude stops this derived value from being
     * written as a separate field.
     */
    @get:Exclude
    val mediaType: MediaType get() {
        return when (mMediaType.uppercase()) {
            Message.MediaType.LOCATION.name.uppercase() -> Message.MediaType.LOCATION
            Message.MediaType.AUDIO.name.uppercase() -> Message.MediaType.AUDIO
            Message.MediaType.IMAGE.name.uppercase() -> Message.MediaType.IMAGE
            Message.MediaType.VIDEO.name.uppercase() -> Message.MediaType.VIDEO
            Message.MediaType.SEND_LESSON.name.uppercase() -> Message.MediaType.SEND_LESSON
            Message.MediaType.SEND_PROFILE.name.uppercase() -> Message.MediaType.SEND_PROFILE
            Message.MediaType.SEND_ACHIEVEMENT.name.uppercase() -> Message.MediaType.SEND_ACHIEVEMENT
            else -> Message.MediaType.NONE
        }
    }

    /**
     * Lists the transient seek and play state and the derived mediaType alongside the stored
     * fields.
     */
    override fun toString(): String {
        return "Message(" +
                "id='$id', " +
                "senderName=$senderName, " +
                "receiverName=$receiverName, " +
                "senderImage=$senderImage, " +
                "receiverImage=$receiverImage, " +
                "message='$message', " +
                "senderId=$senderId, " +
                "receiverId=$receiverId, " +
                "chatBoxId='$chatBoxId', " +
                "messageStatus=$messageStatus, " +
                "createdAt=$createdAt, " +
                "mMediaType='$mMediaType', " +
                "mediaPath=$mediaPath, " +
                "mediaDuration=$mediaDuration, " +
                "mCurrentSeekPosition=$mCurrentSeekPosition, " +
                "mAudioPlayType=$mAudioPlayType, " +
                "mediaType=$mediaType" +
                ")"
    }


    /**
     * Compares every constructor property plus seek position and play type. Two messages that
     * differ only in playback state are therefore unequal. mediaType is not compared on its own
     * because it follows from mMediaType.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // A null other gives a null javaClass here, so the comparison returns false.
        if (javaClass != other?.javaClass) return false

        other as Message

        if (id != other.id) return false
        if (senderName != other.senderName) return false
        if (receiverName != other.receiverName) return false
        if (senderImage != other.senderImage) return false
        if (receiverImage != other.receiverImage) return false
        if (this.message != other.message) return false
        if (senderId != other.senderId) return false
        if (receiverId != other.receiverId) return false
        if (chatBoxId != other.chatBoxId) return false
        if (messageStatus != other.messageStatus) return false
        if (createdAt != other.createdAt) return false
        if (mMediaType != other.mMediaType) return false
        if (mediaPath != other.mediaPath) return false
        if (mediaDuration != other.mediaDuration) return false
        if (mCurrentSeekPosition != other.mCurrentSeekPosition) return false
        if (mAudioPlayType != other.mAudioPlayType) return false

        return true
    }


    /**
     * Combines the same fields as equals with the usual factor of 31, and null values add 0.
     * Messages that are equal therefore always hash alike.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (senderName?.hashCode() ?: 0)
        result = 31 * result + (receiverName?.hashCode() ?: 0)
        result = 31 * result + (senderImage?.hashCode() ?: 0)
        result = 31 * result + (receiverImage?.hashCode() ?: 0)
        result = 31 * result + message.hashCode()
        result = 31 * result + senderId.hashCode()
        result = 31 * result + receiverId.hashCode()
        result = 31 * result + chatBoxId.hashCode()
        // messageStatus is already an Int, so it is added without hashCode().
        result = 31 * result + messageStatus
        result = 31 * result + (createdAt?.hashCode() ?: 0)
        result = 31 * result + mMediaType.hashCode()
        result = 31 * result + (mediaPath?.hashCode() ?: 0)
        result = 31 * result + (mediaDuration?.hashCode() ?: 0)
        result = 31 * result + mCurrentSeekPosition.hashCode()
        result = 31 * result + mAudioPlayType.hashCode()
        return result
    }

companion object{
    /**
     * Builds a text-only message with media_type set to "NONE" and no media path or duration.
     * createdAt stays null so the server timestamp applies.
     */
    fun initial(message: String, senderId: Long, receiverId: Long, chatBoxId: String): Message {
        return Message(
            message = message,
            senderId = senderId,
            receiverId = receiverId,
            chatBoxId = chatBoxId,
            mMediaType = Message.MediaType.NONE.name.uppercase()
        )
    }
    /**
     * For example, AUDIO is stored as "AUDIO", which mediaType reads back as AUDIO. message
     * defaults to empty for media without caption text.
     */
    fun initial(
        senderId: Long,
        receiverId: Long,
        chatBoxId: String,
        mediaPath: String?,
        mediaType: MediaType,
        mediaDuration: Long?,
        message: String = ""

    ): Message {
        return Message(
            message = message,
            senderId = senderId,
            receiverId = receiverId,
            chatBoxId = chatBoxId,
            mMediaType = mediaType.name.uppercase(),
            mediaPath = mediaPath,
            mediaDuration = mediaDuration
        )
    }
    /**
     * The form the lesson, achievement and profile sends use: content (the JSON) is the media path
     * and mediaThumbnail (the count label or user id) the text. Message keeps no base64 content.
     */
    fun initial(myId: Long, otherId: Long, chatBoxId: String, content: String, accessToUseId: MediaType,
                base64Content: Nothing?, mediaThumbnail: String) =
        initial(myId, otherId, chatBoxId, mediaPath = content, mediaType = accessToUseId, mediaDuration = base64Content, message = mediaThumbnail)

}
}
