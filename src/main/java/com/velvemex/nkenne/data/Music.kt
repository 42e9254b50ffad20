/*
 * Holds one music record mapped from JSON keys through Gson SerializedName annotations, and is
 * also marked Serializable for kotlinx; every field is nullable.
 */
package com.velvemex.nkenne.data

import com.google.gson.annotations.SerializedName
import kotlinx.serialization.Serializable

/**
 * Unlike the other fields, artist has no key annotation and is a mutable var that defaults to an
 * empty string.
 */
@Serializable
data class Music(
    @SerializedName("id") val id: Int?,
    @SerializedName("title") val title: String?,
    @SerializedName("thumbnailPath") val thumbnailPath: String?,
    @SerializedName("audioPath") val audioPath: String?,
    @SerializedName("caption") val caption: String?,
    @SerializedName("duration") val duration: String?,
    @SerializedName("createdDate") val createdDate: String?,
    @SerializedName("modifiedDate") val modifiedDate: String?,
    @SerializedName("isActive") val isActive: Boolean?,
    @SerializedName("deletedDate") val deletedDate: String?,
    var artist: String? = ""
)
