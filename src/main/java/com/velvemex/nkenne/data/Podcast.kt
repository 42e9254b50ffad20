/*
 * Describes one podcast episode that Room stores in the "podcast" table keyed by "_id" and that
 * toSerialize turns into a JSON string, while a separate download flag is kept only in memory.
 */
package com.velvemex.nkenne.data

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey
import com.velvemex.nkenne.util.NonNullDateSerializer
import com.velvemex.nkenne.util.ObjectSerialization
import java.util.Date
import kotlinx.serialization.Serializable
import kotlinx.serialization.json.Json

@Entity(tableName = "podcast")
@Serializable
data class Podcast(
    val title: String,
    val description: String,
    val link: String,
    val author:String,
    val podcastUrl: String,
    val duration: String,
    @PrimaryKey @ColumnInfo(name = "_id") val id: String,
    @Serializable(with = NonNullDateSerializer::class)
    val publishedDate: Date,
    val createdAt: Long = System.currentTimeMillis(),
    var localAudioFilePath: String? = null
) : ObjectSerialization {

    /**
     * Room skips this field, so every Podcast it builds from a row starts with the flag false
     * until toggleDownload flips it.
     */
    @Ignore
    private var mIsDownloaded: Boolean = false

    val isDownload: Boolean get() = mIsDownloaded

    fun toggleDownload() { mIsDownloaded = !mIsDownloaded }

    /**
     * publishedDate is encoded through NonNullDateSerializer rather than a default Date encoding.
     */
    override fun toSerialize(): String {
        return Json.encodeToString(Podcast.serializer(), this)
    }
}
