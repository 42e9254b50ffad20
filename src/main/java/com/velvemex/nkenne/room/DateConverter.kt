package com.velvemex.nkenne.room

import androidx.room.TypeConverter
import java.util.Date

object DateConverter {
    // A stored value of 0 stands for a missing date.
    @TypeConverter
    fun fromLongToDate(milliSeconds: Long): Date? {
        return if (milliSeconds == 0L) null else Date(milliSeconds)
    }

    @TypeConverter
    fun fromDateToLong(date: Date?): Long {
        // Null stores as 0, so a real epoch-zero Date reads back as null.
        return date?.time ?: 0L
    }
}
