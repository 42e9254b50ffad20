/*
 * Holds a serializable user summary whose JSON keys fullName, imagePath and dateTime map onto
 * renamed properties, and exposes derived values: an absolute image URL fixed at construction and
 * a Date parsed from the raw date string.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.extension.toDate
import com.velvemex.nkenne.util.ObjectSerialization
import java.util.Date
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.json.Json

@Serializable
data class MinimalUser(

    @SerialName("fullName")
    val fullname: String?,

    val id: Long,

    @SerialName("imagePath")
    val mImagePath: String?,

    val currentLesson: String = "",

    @SerialName("dateTime")
    private val mDateTime: String?

) : ObjectSerialization {


    // Computed once at construction; relative paths are resolved against the image host.
    @Transient
    val imagePath: String? =
        if (mImagePath.isNullOrBlank()) null else if (mImagePath.isBlank()) null else {
            if (mImagePath.startsWith("http")) mImagePath else "https://api.lessons.example/images/" + mImagePath
        }


    /**
     * Parsed again on every read; null when the JSON carried no dateTime.
     */
    val date: Date?
        get() = mDateTime?.toDate()


    /**
     * Output uses the JSON key names and omits the transient imagePath.
     */
    override fun toSerialize(): String {
        return Json.encodeToString(serializer(), this)
    }


}
