/*
 * Holds a badge decoded from JSON and passed between Android components as a Parcelable, exposing
 * an image path that is made absolute whenever the server sends one starting with "/".
 */
package com.velvemex.nkenne.data

import android.os.Parcelable
import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.Transient
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Parcelize
@Serializable
data class Badge(
    val id: Long,
    @SerialName("imagePath")
    private val mImagePath: String,
    val type: String,
    val badgeName: String,
    val badgeDescription: String,
    val badgeSubTitle: String? = null
) : ObjectSerialization, Parcelable {

    // Relative paths are resolved against the API host
    @Transient
    val imagePath: String = if (
        mImagePath.startsWith("/")
    ) "https://api.sample-host.example/" + mImagePath else mImagePath

    /**
     * Encodes with the default Json settings; because imagePath is transient, only the raw path is
     * written, under the "imagePath" key.
     */
    override fun toSerialize(): String {
        return Json.encodeToString(this)
    }
}
