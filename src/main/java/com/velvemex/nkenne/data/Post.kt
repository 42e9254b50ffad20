/*
 * Wraps a post and an optional shared post, and edits the wrapped post's reaction list in place.
 * The index that removeMyReaction returns can be passed to addReaction to put a reaction back
 * where it was. The object serializes itself to JSON, and equality and hashing also use the
 * reaction count.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class Post(
    var post: MinimalPost,
    var sharedPost: MinimalPost? = null
): BaseInsertForm(), ObjectSerialization {

    val postId: Long
        get() = post.id

    val reactionCount: Int
        get() = post.reactions.size
    val firstSecondThirdReaction: Triple<MinimalPost.Reaction?, MinimalPost.Reaction?, MinimalPost.Reaction?> get() {
        val reactions = post.reactions
        // Keeps one sample reaction per reactionId and sorts the groups by size. For ids
        // [1,2,2,3,3,3] the result is samples of 3, 2, 1. Ties keep first-appearance order, and
        // fewer than three distinct ids leave null slots.
        val reactionsGroupedByReactionId = reactions.groupBy { it.reactionId }
        val reactionsGroupedByReactionIdCount = reactionsGroupedByReactionId.map { it.value.size to it.value.first() }
        val top3Reactions = reactionsGroupedByReactionIdCount.sortedByDescending { it.first }.map { it.second }
        return Triple(top3Reactions.getOrNull(0), top3Reactions.getOrNull(1), top3Reactions.getOrNull(2))
    }

    fun myReaction(userId: Long): MinimalPost.Reaction? {
        // Only the user's first reaction is matched.
        return post.reactions.firstOrNull { it.appUserId == userId }
    }

    fun updateReaction(reactionId: Int, userId: Long) {
        val reaction = myReaction(userId)
        // Does nothing if the user has no reaction.
        reaction?.updateReaction(reactionId)
    }

    /**
     * **Remove** your reaction
     * If there is no reaction of yours, do nothing
     * @return index of your reaction that was removed, -1 if there isn't one
     */
    fun removeMyReaction(userId: Long) : Int {
        val myReaction = post.reactions.indexOfFirst { it.appUserId == userId}
        if (myReaction == -1) {
            return -1
        }
        // Removes the first reaction equal to the one found.
        post.reactions -= post.reactions[myReaction]
        return myReaction
    }
    fun addReaction(reaction: MinimalPost.Reaction, index: Int? = null) {
        index?.let {
            // An index outside 0..size makes add throw IndexOutOfBoundsException.
            post.reactions = post.reactions.toMutableList().apply {
                add(index, reaction)
            }.toList()
        } ?: kotlin.run {
            post.reactions += reaction
        }
    }

    override fun toSerialize(): String {
        return Json.encodeToString(this)
    }

    // Equality also takes the current reaction count into account
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (javaClass != other?.javaClass) return false
        other as Post
        if (post != other.post) return false
        if (sharedPost != other.sharedPost) return false
        return reactionCount == other.reactionCount
    }

    override fun hashCode(): Int {
        var result = post.hashCode()
        result = 31 * result + (sharedPost?.hashCode() ?: 0)
        // Uses the same three values as equals, so equal posts hash alike.
        result = 31 * result + reactionCount
        return result
    }
}
