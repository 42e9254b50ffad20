/*
 * Models a server reply carrying one comment plus status, token, error and badge fields, all
 * nullable so absent keys decode to null. It can be parsed through Gson keys or
 * kotlinx.serialization, and toSerialize turns it back into a JSON string.
 */
package com.velvemex.nkenne.data

import com.google.gson.annotations.SerializedName
import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Serializable
data class SingleCommentResponse(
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
    val data: GetAllCommentsResponse.Comment?,
    @SerializedName("userData")
    val userData: String?,
    @SerializedName("dataList")
    val dataList: String?,
    @SerializedName("community")
    val community: String?,
    @SerializedName("randomUsers")
    val randomUsers: String?,
    @SerializedName("followers")
    val followers: String?
) : ObjectSerialization {
    /**
     * Uses the default Json settings, so null fields are written as explicit nulls, and the nested
     * Comment type must itself be serializable.
     */
    override fun toSerialize(): String = Json.encodeToString(SingleCommentResponse.serializer(), this)
}
