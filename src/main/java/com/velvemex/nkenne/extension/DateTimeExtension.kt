package com.velvemex.nkenne.extension

import com.velvemex.nkenne.util.Constants

import java.util.Calendar
import java.util.Date

fun Date?.toMessageDateFormat(): String {
    val date = this ?: return ""
    // This reuses the shared Constants.calendar and overwrites its time on every call.
    val calendar = Constants.calendar
    calendar.time = date

    val day = calendar.get(Calendar.DAY_OF_WEEK)

    var minute = ""
    // minute holds the hour and second holds the minute, each zero-padded, so 9:05 shows as
    // "09:05".
    val time = calendar.get(Calendar.HOUR_OF_DAY)
    if (time.toString().length == 1) {
        minute = "0$time"
    } else minute = time.toString()

    var second = ""
    val time2 = calendar.get(Calendar.MINUTE)
    if (time2.toString().length == 1) {
        second = "0$time2"
    } else second = time2.toString()

    return "${day.getWeekDay()} $minute:$second"
}

fun Date.toPodcastDatetimeFormat(): String {
    val date = this
    val calendar = Constants.calendar
    calendar.time = date

    val day = calendar.get(Calendar.DAY_OF_WEEK)
    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    // Calendar.MONTH is zero-based, with January as 0, and is passed to monthName unchanged.
    val month = calendar.get(Calendar.MONTH)

    return "${day.getWeekDay()} $dayOfMonth ${month.monthName}"
}
