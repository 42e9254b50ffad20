/*
 * Models a feed post decoded from JSON with kotlinx.serialization: text, author, media files,
 * reactions, save, share and comment counts, pin state and an optional poll. Server data arrives
 * through the constructor, while read-more expansion, audio play type, seek position and
 * last-played time live in @Transient fields that are never encoded and take their initial values
 * on decode. Poll timing derives from the parsed creation date: the poll closes seven days later,
 * and the remaining time is formatted from that instant. The nested File, QuestionOption and
 * Reaction types carry media, poll options and per-user reactions, and each of them, like the
 * post, overrides equals and hashCode by hand.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.extension.isNotEmptyAndBlank
import com.velvemex.nkenne.extension.toDate
import com.velvemex.nkenne.util.ObjectSerialization
import java.util.Date
import kotlin.math.ceil
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

/**
 * id and mCreatedDate have no defaults, so JSON without them fails to decode; every other field
 * falls back to the default shown.
 */
@Serializable
data class MinimalPost(
    val id: Long,
    var description: String? = "",
    var topic: String? = "Others",
    val appUserId: Long? = 0L,
    val appUser: User? = null,
    @SerialName("createdDate")
    private val mCreatedDate: String,
    val postFiles: List<File> = listOf(),
    var reactions: List<Reaction> = listOf(),
    @SerialName("audio")
    val audioFile: File? = null,
    var isSaved: Boolean = false,
    @SerialName("shareCounts")
    var sharePostCount: Long = 0L,
    @SerialName("savedTime")
    private val mSavedTime: String? = null,
    var commentsCount: Long = 0L,
    @SerialName("isPined")
    private var mIsPined: Boolean = false,
    var question: String? = null,
    var questionOptions: List<QuestionOption>? = emptyList()
) : ObjectSerialization {
    /**
     * Not compared in equals or hashed, so changing it never alters a post's equality.
     */
    @Transient
    var lastUserDeviceTimeAudioLastPlayed = 0L

    companion object {
        /**
         * 86,400,000 as an Int; multiplied by 7 it gives 604,800,000, which still fits in Int
         * before being added to a Long time.
         */
        private const val ONE_DAY_MILLIS = 24 * 60 * 60 * 1000
    }

    /**
     * Written only through updateAudioSeek and read through seekPosition; starts at 0 after every
     * decode.
     */
    @Transient
    private var mCurrentSeekPosition = 0L

    @Transient
    private var mIisReadMoreExpanded = false

    @Transient
    private var mAudioPlayType = AudioPlayType.NONE

    /**
     * Calculates the pool end date and time.
     *
     * The pool end date and time is calculated by adding one week (7 days) to the post creation date and time.
     *
     * @see ONE_DAY_MILLIS A constant representing one day in milliseconds.
     * @return The calculated pool end date and time.
     */

    private val poolEndDatetime: Date
        get() = Date(postCreatedDate.time + ONE_DAY_MILLIS * 7)

    /**
     * Determines whether the poll has ended.
     */
    val isPoolEnded: Boolean
        get() = (System.currentTimeMillis() >= poolEndDatetime.time)

    /**
     * Retrieves the amount of time remaining until the poll ends as a string.
     * The string contains the amount of days, hours, or minutes remaining,
     * depending on how long it is until the end of the poll.
     * If the poll has already ended, the string will be "Poll Ended".
     */
    val poolDateTimeRemains: String
        get() {

            // Returning here keeps the difference below from going negative.
            if (isPoolEnded) return "Poll Ended"

            val dTimeDiff = poolEndDatetime.time - System.currentTimeMillis()

            // Converting to a Duration and back leaves the value unchanged, so it is still
            // milliseconds, not minutes.
            val dTimeMinute = dTimeDiff.toDuration(DurationUnit.MILLISECONDS).inWholeMilliseconds

            // Rounds up, so a poll with 90,001 ms left becomes ceil(1.50002) = 2 minutes, and any
            // time under a minute shows as "1m" rather than "0m".
            val minutes: Long = ceil(dTimeMinute / 60000.0).toLong()
            val hour: Long = minutes / 60
            val days: Long = hour / 24

            // Units truncate downward: 3,060 minutes gives 51 hours and 2 days, so "2d"; 47 hours
            // gives 1 day, so "1d"; 59 minutes gives 0 hours, so "59m".
            return if (days > 0) "${days.toInt()}d"
            else if (hour > 0) "${hour}h"
            else "${minutes}m"
        }

    /**
     * Null when questionOptions is null or empty; on a tie maxByOrNull keeps the first option in
     * list order.
     */
    val highestPoolPercentageId: Long?
        get() = questionOptions?.maxByOrNull {
            it.percentage
        }?.id

    /**
     * Parsed again on every access; when toDate yields null the current time is used, so the poll
     * end keeps moving seven days ahead and isPoolEnded stays false.
     */
    val postCreatedDate: Date
        get() = mCreatedDate.toDate() ?: Date(System.currentTimeMillis())

    /**
     * A missing or unparseable saved time likewise falls back to the current moment.
     */
    fun getPostSavedDate(): Date = mSavedTime?.toDate() ?: Date(System.currentTimeMillis())

    val isReadMoreExpanded: Boolean
        get() = mIisReadMoreExpanded

    val isPinPost: Boolean
        get() = mIsPined

    val playType: AudioPlayType
        get() = mAudioPlayType

    val seekPosition: Long
        get() = mCurrentSeekPosition

    /**
     * Transient UI state is left out, and private fields are written under their SerialName keys
     * such as "createdDate" and "isPined".
     */
    override fun toSerialize(): String {
        return Json.encodeToString(serializer(), this)
    }

    fun toggleReadMoreExpanded() {
        mIisReadMoreExpanded = !isReadMoreExpanded
    }

    /**
     * Changes a serialized field, so the change shows up in toSerialize output and in equality.
     */
    fun updatePinPost(isPinUnpin: Boolean) {
        mIsPined = isPinUnpin
    }

    fun updateAudioSeek(position: Long) {
        mCurrentSeekPosition = position
    }

    fun updateAudioPlayType(playType: AudioPlayType) {
        if (mAudioPlayType == playType) return
        mAudioPlayType = playType
    }

    /**
     * Compares every constructor field plus the transient read-more, seek and play-type state, so
     * two decodes of the same post differ once one is expanded or seeked;
     * lastUserDeviceTimeAudioLastPlayed is not compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as MinimalPost

        if (id != other.id) return false
        if (description != other.description) return false
        if (topic != other.topic) return false
        if (appUserId != other.appUserId) return false
        if (appUser != other.appUser) return false
        if (mCreatedDate != other.mCreatedDate) return false
        if (postFiles != other.postFiles) return false
        if (reactions != other.reactions) return false
        if (audioFile != other.audioFile) return false
        if (isSaved != other.isSaved) return false
        if (sharePostCount != other.sharePostCount) return false
        if (mSavedTime != other.mSavedTime) return false
        if (commentsCount != other.commentsCount) return false
        if (mIsPined != other.mIsPined) return false
        if (question != other.question) return false
        if (questionOptions != other.questionOptions) return false
        if (mCreatedDate.toDate() != other.mCreatedDate.toDate()) return false
        if (mSavedTime?.toDate() != other.mSavedTime?.toDate()) return false
        if (isReadMoreExpanded != other.isReadMoreExpanded) return false
        if (isPinPost != other.isPinPost) return false
        if (mCurrentSeekPosition != other.mCurrentSeekPosition) return false
        if (mIisReadMoreExpanded != other.mIisReadMoreExpanded) return false
        if (mAudioPlayType != other.mAudioPlayType) return false
        return seekPosition == other.seekPosition
    }

    /**
     * Hashes the same fields equals compares, so equal posts hash alike; toggling UI state changes
     * the hash, which matters if a post is held as a key in a hash-based collection.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (topic?.hashCode() ?: 0)
        result = 31 * result + (appUserId?.hashCode() ?: 0)
        result = 31 * result + (appUser?.hashCode() ?: 0)
        result = 31 * result + mCreatedDate.hashCode()
        result = 31 * result + postFiles.hashCode()
        result = 31 * result + reactions.hashCode()
        result = 31 * result + (audioFile?.hashCode() ?: 0)
        result = 31 * result + isSaved.hashCode()
        result = 31 * result + sharePostCount.hashCode()
        result = 31 * result + (mSavedTime?.hashCode() ?: 0)
        result = 31 * result + commentsCount.hashCode()
        result = 31 * result + mIsPined.hashCode()
        result = 31 * result + (question?.hashCode() ?: 0)
        result = 31 * result + (questionOptions?.hashCode() ?: 0)
        result = 31 * result + (mCreatedDate.toDate()?.hashCode() ?: 0)
        result = 31 * result + (mSavedTime?.toDate()?.hashCode() ?: 0)
        result = 31 * result + isReadMoreExpanded.hashCode()
        result = 31 * result + isPinPost.hashCode()
        result = 31 * result + mCurrentSeekPosition.hashCode()
        result = 31 * result + mIisReadMoreExpanded.hashCode()
        result = 31 * result + mAudioPlayType.hashCode()
        return result
    }

    /**
     * id is required in JSON; the raw file path and duration may be absent.
     */
    @Serializable
    data class File(
        val id: Int,
        @SerialName("filePath")
        private val mFilePath: String? = null,
        val mediaDuration: Long? = null,
    ) {

        // Relative paths are resolved against the API base URL
        @Transient
        val path: String? =
            if ((mFilePath != null) && mFilePath.isNotEmptyAndBlank()) {
                // startsWith("http") also matches "https"; any other value, such as "media/a.mp3",
                // is appended to the fixed base URL, while null or blank paths yield null.
                if (!mFilePath.startsWith("http")) {
                    "https://api.service.example/".plus(mFilePath)
                } else {
                    mFilePath
                }
            } else {
                null
            }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as File

            if (id != other.id) return false
            if (mFilePath != other.mFilePath) return false
            if (mediaDuration != other.mediaDuration) return false
            // path is computed from mFilePath at construction, so this check agrees with the
            // raw-path check above.
            if (path != other.path) return false
            return true
        }

        override fun hashCode(): Int {
            var result = id
            result = 31 * result + (mFilePath?.hashCode() ?: 0)
            result = 31 * result + (mediaDuration?.hashCode() ?: 0)
            result = 31 * result + (path?.hashCode() ?: 0)
            return result
        }
    }

    /**
     * isSelected is read from the JSON key "isSlected" exactly as written; percentage drives
     * highestPoolPercentageId.
     */
    @Serializable
    data class QuestionOption(
        val id: Long,
        val option: String? = null,
        val postId: Long,
        @SerialName("isSlected")
        val isSelected: Boolean = false,
        val percentage: Double = 0.0
    ) {

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as QuestionOption

            if (id != other.id) return false
            if (option != other.option) return false
            if (postId != other.postId) return false
            if (isSelected != other.isSelected) return false
            // Compared as a primitive Double with ==, matching the Double hashCode used below.
            return percentage == other.percentage
        }

        override fun hashCode(): Int {
            var result = id.hashCode()
            result = 31 * result + (option?.hashCode() ?: 0)
            result = 31 * result + postId.hashCode()
            result = 31 * result + isSelected.hashCode()
            result = 31 * result + percentage.hashCode()
            return result
        }
    }

    /**
     * mReactionId is mutable and may be absent in JSON, while appUserId is required.
     */
    @Serializable
    data class Reaction(
        @SerialName("reaction")
        private var mReactionId: Int? = null,
        val appUserId: Long,
    ) {
        /**
         * A missing reaction reads as 0.
         */
        val reactionId: Int get() = mReactionId ?: 0
        /**
         * Mutates in place, so a Reaction inside a post's reactions list changes that post's
         * equality and hash.
         */
        fun updateReaction(reactionId: Int) {
            mReactionId = reactionId
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Reaction

            // Compares through reactionId, so a null reaction and a reaction of 0 count as
            // equal and hash the same.
            if (reactionId != other.reactionId) return false
            return appUserId == other.appUserId
        }

        override fun hashCode(): Int {
            // Seeds from reactionId rather than the nullable field, keeping the hash consistent
            // with equals when the reaction is null.
            var result = reactionId
            result = 31 * result + appUserId.hashCode()
            return result
        }
    }
}
