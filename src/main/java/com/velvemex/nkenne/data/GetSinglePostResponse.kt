/*
 * Models the response that carries a single post: Gson reads it through the @SerializedName keys,
 * and toSerialize writes it back out with kotlinx.serialization. Every field is nullable, and the
 * post itself sits in data as a PostList.
 */
package com.velvemex.nkenne.data

import com.google.gson.annotations.SerializedName
import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class GetSinglePostResponse(
    @SerializedName("status") val status:Boolean?,
    @SerializedName("message") val message:String?,
    @SerializedName("token") val token:String?,
    @SerializedName("statusCode") val statusCode:Int?,
    @SerializedName("errorMessage") val errorMessage:String?,
    @SerializedName("hasBadge") val hasBadge:Boolean?,
    @SerializedName("data") val data : GetAllPostResponse.PostList?,
    @SerializedName("userData") val userData:String?,
    @SerializedName("dataList") val dataList:String?,
    @SerializedName("community") val community:String?,
    @SerializedName("randomUsers") val randomUsers:String?,
    @SerializedName("followers") val followers:String?,
) : ObjectSerialization {
    override fun toSerialize(): String {
        // The default Json uses property names as keys, and each @SerializedName matches its
        // property, so the output keys match Gson's.
        return Json.encodeToString(serializer(), this)
    }
}
