/*
 * Models a server reply whose data field groups music lists by artist, read by Gson through the
 * SerializedName keys and turned back into JSON text with kotlinx.serialization.
 */
package com.velvemex.nkenne.data

import com.google.gson.annotations.SerializedName
import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class AllAfrobeatsMusicsResponse(
    @SerializedName("status") val status: Boolean?,
    @SerializedName("message") val message: String?,
    @SerializedName("token") val token: String?,
    @SerializedName("statusCode") val statusCode: Int?,
    @SerializedName("errorMessage") val errorMessage: String?,
    @SerializedName("hasBadge") val hasBadge: Boolean?,
    @SerializedName("data") val data: List<ArtistMusic>?,
    @SerializedName("userData") val userData: String?,
    @SerializedName("dataList") val dataList: String?,
    @SerializedName("community") val community: String?,
    @SerializedName("randomUsers") val randomUsers: String?,
    @SerializedName("followers") val followers: String?,
) : ObjectSerialization {
    @Serializable
    data class ArtistMusic(
        @SerializedName("artist") val artist: String?,
        @SerializedName("musics") val musics: List<Music>?
    ) : ObjectSerialization {
        /**
         * Here serializer() resolves to ArtistMusic's own generated serializer, so only the artist
         * and its music list are encoded.
         */
        override fun toSerialize() = Json.encodeToString(serializer(), this)
    }

    override fun toSerialize(): String {
        // Default Json writes nulls explicitly and takes keys from property names, not
        // SerializedName, which here match.
        return Json.encodeToString(serializer(), this)
    }

}
