/*
 * Lets Room store a PlayTime value as JSON text and rebuild it on read.
 */
package com.velvemex.nkenne.room

import androidx.room.TypeConverter
import com.velvemex.nkenne.data.PlayTime
import kotlinx.serialization.json.Json

object PlayTimeConverter{
    @TypeConverter
    fun fromLessonPlayTimeSerialization(playTime: String): PlayTime {
        // Throws a serialization exception if the column holds text that is not a valid PlayTime
        // JSON object.
        return Json.decodeFromString(PlayTime.serializer(),playTime)
    }

    @TypeConverter
    fun toLessonPlayTimeSerialization(playTime: PlayTime): String{
        return Json.encodeToString(PlayTime.serializer(), playTime)
    }
}
