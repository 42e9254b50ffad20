/*
 * Models a post-listing response as nested data classes carrying both Gson field names and kotlinx
 * serialization, so the objects can be parsed from JSON and encoded back to a string. The response
 * holds a list of entries, each pairing a post with an optional shared post and their counts, and
 * each post nests its files, audio, reactions and comments. Every class implements
 * ObjectSerialization by encoding itself with its own generated serializer, which recurses into
 * the nested models.
 */
package com.velvemex.nkenne.data

import com.google.firebase.firestore.Exclude
import com.google.gson.annotations.SerializedName
import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

@Serializable
data class GetAllPostResponse(
    @SerializedName("status") val status: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("statusCode") val statusCode: Int?,
    @SerializedName("errorMessage") val errorMessage: String?,
    @SerializedName("hasBadge") val hasBadge: Boolean?,

    @SerializedName("data") val data: List<PostList>?,
    @SerializedName("userData") val userData: String?,
    @SerializedName("dataList") val dataList: String?,
    @SerializedName("community") val community: String?,
    @SerializedName("randomUsers") val randomUsers: String?,
    @SerializedName("followers") val followers: String?
) : ObjectSerialization {

    @Serializable
    data class PostList(
        @SerializedName("post") val post: PostModel?,
        @SerializedName("postCount") val postCount: Int,
        @SerializedName("sharedPost") val sharedPost: PostModel?,
        @SerializedName("sharedPostCount") val sharedPostCount: Int?
    ) : ObjectSerialization {
        /**
         * Fields declared var, such as localGivenReaction, reactions, isSaved, count and
         * isReactionBarVisible, can be changed in place on a loaded post; for kotlinx decoding,
         * the defaulted ones may be missing from the input JSON.
         */
        @Serializable
        data class PostModel(
            @SerializedName("id") val id: Int,
            @SerializedName("description") val description: String?,
            @SerializedName("topic") val topic: String?,
            @SerializedName("appUserId") val appUserId: Int?,
            @SerializedName("appUser") val appUser: User? = null,
            @SerializedName("createdDate") val createdDate: String?,
            @SerializedName("sharedPostId") val sharedPostId: String?,
            @SerializedName("localGivenReaction") var localGivenReaction: String? = "",
            @SerializedName("postFiles") val postFiles: ArrayList<PostFiles>?,
            @SerializedName("audio") var audio: AudioFile? = null,
            @SerializedName("reactions") var reactions: ArrayList<Reactions>?,
            @SerializedName("comments") val comments: ArrayList<GetAllCommentsResponse.Comment>?,
            @SerializedName("isSaved") var isSaved: Boolean?,
            @SerializedName("count") var count: Int? = 0,
            @SerializedName("isReactionBarVisible") var isReactionBarVisible: Boolean = false
        ) : ObjectSerialization {
            @Serializable
            data class PostFiles(
                @SerializedName("id") val id: Int?,
                @SerializedName("postId") val postId: Int?,
                @SerializedName("post") val post: String?,
                @SerializedName("filePath") val filePath: String?
            ) : ObjectSerialization {
                // Full URL of the file; relative paths are prefixed with the server address
                @Transient
                val mfilePath: String? = filePath
                    ?.takeIf { it.isNotBlank() }
                    ?.let {
                        // A value starting with "http" (which also covers "https") is kept as is;
                        // otherwise the nkenne.mediaUrl system property, or the fixed default when
                        // it is unset, is joined by plain concatenation, so the base must end with
                        // a slash. For example, "img/a.jpg" becomes that base followed by
                        // "img/a.jpg". Null or blank paths give null.
                        if (it.startsWith("http")) it else (System.getProperty("nkenne.mediaUrl") ?: "http://203.0.113.40:5069/") + it
                    }

                override fun toSerialize(): String {
                    return Json.encodeToString(serializer(), this)
                }
            }

            @Serializable
            data class AudioFile(
                @SerializedName("id") val id: Int?,
                @SerializedName("postId") val postId: Int?,
                @SerializedName("post") val post: String?,
                @SerializedName("filePath") val filePath: String?,
                @SerializedName("mediaDuration") val mediaDuration: String?
            ) : ObjectSerialization {
                @Exclude
                private var mCurrentSeekPosition: Long = 0L
                fun currentSeekPosition(): Long = mCurrentSeekPosition
                @Exclude
                private var mAudioPlayType: AudioPlayType = AudioPlayType.NONE
                fun playType(): AudioPlayType = mAudioPlayType

                fun updateAudioSeek(position: Long) {
                    mCurrentSeekPosition = position
                }

                /**
                 * The assignment is skipped when the requested type equals the current one;
                 * nothing else limits which transitions are allowed.
                 */
                fun updateAudioPlayType(playType: AudioPlayType) {
                    if (playType() == playType) return
                    mAudioPlayType = playType
                }

                override fun toSerialize(): String {
                    return Json.encodeToString(serializer(), this)
                }
            }

            @Serializable
            data class Reactions(
                @SerializedName("id") var id: String?,
                @SerializedName("postId") val postId: String?,
                @SerializedName("reaction") val reaction: String?,
                @SerializedName("appUserId") val appUserId: String?
            ) : ObjectSerialization {
                override fun toSerialize(): String {
                    return Json.encodeToString(serializer(), this)
                }
            }

            /**
             * The default Json configuration leaves out properties still equal to their declared
             * defaults, such as a count of 0 or a null audio, and never writes the transient
             * mfilePath of its files.
             */
            override fun toSerialize(): String {
                return Json.encodeToString(serializer(), this)
            }
        }

        override fun toSerialize(): String {
            return Json.encodeToString(serializer(), this)
        }
    }

    /**
     * The encoded string includes the whole list of entries, because each nested post, file,
     * reaction and comment is written by its own serializer.
     */
    override fun toSerialize(): String {
        return Json.encodeToString(serializer(), this)
    }
}
