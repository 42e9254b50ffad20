/*
 * Describes a comments response that Gson can read, since its SerializedName keys match the
 * property names, and that toSerialize writes back out through kotlinx.serialization. Every field
 * is nullable, so a response missing any key still maps, and comments nest through replies to form
 * a thread tree.
 */
package com.velvemex.nkenne.data

import com.google.gson.annotations.SerializedName
import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class GetAllCommentsResponse(
    @SerializedName("status")
    val status: Boolean?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("token")
    val token: String?,
    @SerializedName("statusCode")
    val statusCode: Int?,
    @SerializedName("errorMessage")
    val errorMessage: String?,
    @SerializedName("hasBadge")
    val hasBadge: Boolean?,
    @SerializedName("data")
    val data: ArrayList<Comment>?,
    @SerializedName("userData")
    val userData: String?,
    @SerializedName("dataList")
    val dataList: String?,
    @SerializedName("community")
    val community: String?,
    @SerializedName("randomUsers")
    val randomUsers: String?,
    @SerializedName("followers")
    val followers: String?,
) : ObjectSerialization {

    /**
     * The default Json instance writes other null fields as explicit nulls and encodes the whole
     * nested comment tree recursively.
     */
    override fun toSerialize(): String = Json.encodeToString(GetAllCommentsResponse.serializer(), this)

    /**
     * User must itself be serializable for this class to compile.
     */
    @Serializable
    data class Comment(
        @SerializedName("id")
        val id: String?,
        @SerializedName("comment")
        val comment: String?,
        @SerializedName("createdDate")
        val createdDate: String?,
        @SerializedName("commentId")
        val commentId: Int?,
        @SerializedName("postId")
        val postId: Int?,
        @SerializedName("appUserId")
        val appUserId: Int?,
        @SerializedName("appUser")
        val appUser: User?,
        @SerializedName("replies")
        val replies: ArrayList<Comment>? = null,
    ): ObjectSerialization {

        // Replies defaults to null, and the default Json instance skips default values, so a
        // comment without replies has no replies key in its output.
        override fun toSerialize(): String = Json.encodeToString(Comment.serializer(), this)
    }
}
