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

    var hourText = ""
    // The hour and the minute are each zero-padded, so 9:05 shows as "09:05".
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    if (hour.toString().length == 1) {
        hourText = "0$hour"
    } else hourText = hour.toString()

    var minuteText = ""
    val minute = calendar.get(Calendar.MINUTE)
    if (minute.toString().length == 1) {
        minuteText = "0$minute"
    } else minuteText = minute.toString()

    return "${day.getWeekDay()} $hourText:$minuteText"
}

fun Date.toPodcastDatetimeFormat(): String {
    val calendar = Constants.calendar
    calendar.time = this

    val day = calendar.get(Calendar.DAY_OF_WEEK)
    val dayOfMonth = calendar.get(Calendar.DAY_OF_MONTH)
    // Calendar.MONTH is zero-based, with January as 0, and is passed to monthName unchanged.
    val month = calendar.get(Calendar.MONTH)

    return "${day.getWeekDay()} $dayOfMonth ${month.monthName}"
}
