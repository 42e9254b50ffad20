/*
 * Serializable comment on a post, with optional nested replies of the same type and two JSON keys
 * renamed through SerialName. A mutable long-press flag sits beside the constructor data. Equality
 * and hashing rest on id, comment text and creatorId alone.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.extension.toDate
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PostComment(
    val id: Long,
    /** Comment content */
    val comment: String?,
    /** Comment creator ID */
    @SerialName("appUserId")
    val creatorId: Long,
    /** Date the comment was created */
    @SerialName("createdDate")
    val mCreatedDate: String?,
    /** comment creator */
    val appUser: User?,
    val replies: List<PostComment>? = null,
    val mentionUser: User? = null,
    val isEdited: Boolean? = false
) {
    /**
     * Declared outside the constructor, so copy() resets it to false and equality ignores it.
     */
    private var mIsLongTapButtonPressed: Boolean = false

    val isLongTapButtonPressed: Boolean
        get() = mIsLongTapButtonPressed

    /**
     * Each call flips the flag, so two calls restore it.
     */
    fun toggleLongPress() {
        mIsLongTapButtonPressed = !isLongTapButtonPressed
    }

    /** Date the comment was created; returns 4 minutes ago if the date is missing or can't be parsed */
    val createdAt: Date
        get() = mCreatedDate?.toDate() ?: Date(System.currentTimeMillis() - (4 * 60 * 1000))

    /**
     * Instances differing only in replies, dates or user still compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false

        other as PostComment

        if (id != other.id) return false
        if (comment != other.comment) return false
        if (creatorId != other.creatorId) return false

        return true
    }

    /**
     * Hashes the same three fields as equals; a null comment adds 0.
     */
    override fun hashCode(): Int {
        var result = id.hashCode()
        result = 31 * result + (comment?.hashCode() ?: 0)
        result = 31 * result + creatorId.hashCode()
        return result
    }

    override fun toString(): String {
        // Reads createdAt, so a missing date prints a time computed at call time.
        return "PostComment(id=$id, comment=$comment, creatorId=$creatorId, mCreatedDate=$mCreatedDate, appUser=$appUser, replies=$replies, createdAt=$createdAt)"
    }
}
