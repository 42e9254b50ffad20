/*
 * Holds one serializable language entry, deriving a full image URL and a boolean availability from
 * raw stored fields.
 */
package com.velvemex.nkenne.data

import com.velvemex.nkenne.util.ObjectSerialization
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json

@Serializable
data class Language(
    val name: String?,
    private val imagePath: String?,
    val id: Long,
    @SerialName("isAvailable") private val mIsAvailable: Short = 1,
    val subTitle: String? = null) : ObjectSerialization {

    /**
     * Null when imagePath is null; otherwise imagePath is appended to the fixed image base URL.
     */
    val path
        get() = imagePath?.let { "https://api.language-app.example/images/languages/$it" }

    /**
     * True only when the stored flag equals 1; any other value means unavailable.
     */
    val isAvailable
        get() = mIsAvailable == 1.toShort()

    override fun toSerialize(): String {
        return Json.encodeToString(this)
    }
}
