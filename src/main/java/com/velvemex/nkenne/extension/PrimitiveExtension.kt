/*
 * Converts numbers, durations and integer codes into display strings or resource ids, splits and
 * cleans strings, parses date strings and decodes JSON. Almost every function is a standalone
 * conversion of its receiver. The pixel helpers read display density, and toDate depends on the
 * shared dateTimeFormatters list.
 */
package com.velvemex.nkenne.extension

import android.annotation.SuppressLint
import android.content.res.Resources
import android.util.DisplayMetrics
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.velvemex.nkenne.R
import java.time.LocalDateTime
import java.time.ZoneOffset
import java.time.format.DateTimeFormatter
import java.util.Date
import java.util.concurrent.TimeUnit
import kotlin.math.log2
import kotlin.math.pow
import kotlin.reflect.KClass
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.serializer
import kotlinx.serialization.json.Json

/**
 * toDate tries these in list order, so input that ISO parses never reaches the later two; each
 * must give date and time fields.
 */
private val dateTimeFormatters = listOf(DateTimeFormatter.ISO_DATE_TIME, DateTimeFormatter.RFC_1123_DATE_TIME, DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss"))


@OptIn(InternalSerializationApi::class)
@Suppress("UNCHECKED_CAST")
inline fun <reified T> String.toSerializeObject(inputClass: KClass<*>): T {
    // The serializer comes from inputClass at runtime, not from T, and the decoded result is then
    // cast to T; malformed JSON makes decodeFromString throw.
    return Json.decodeFromString(inputClass.serializer(), this) as T
}


/**
 * Formats a byte count using 1024-based units.
 */
val Long.formatAsFileSize: String
    get() {
        // Index counts 1024 steps as floor(log2(bytes)) / 10, with zero treated as one; e.g. 2048
        // has log2 11, so index 1.
        val index = log2(if (this != 0L) this.toDouble() else 1.0).toInt() / 10
        val digits = when (index) {
            0 -> 0
            1 -> 1
            else -> 2
        }
        val units = arrayOf("", "", "", "", "", "", "", "", "")
        // Divides by 1024^index, so 2048 gives "2.0" then units[1]; Long's largest value reaches
        // only index 6.
        return String.format("%." + digits + "f" + units[index] + "", this / 2.0.pow(index * 10.0))
    }


fun Long.formattedMilliseconds(): String {
    val hours = TimeUnit.MILLISECONDS.toHours(this)
    // Minutes and seconds are remainders, e.g. 3,725,000 ms gives 1 hour, 62 - 60 = 2 minutes and
    // 3725 - 3720 = 5 seconds.
    val mins = TimeUnit.MILLISECONDS.toMinutes(this) - TimeUnit.HOURS.toMinutes(
        TimeUnit.MILLISECONDS.toHours(
            this
        )
    )
    val secs = TimeUnit.MILLISECONDS.toSeconds(this) - TimeUnit.MINUTES.toSeconds(
        TimeUnit.MILLISECONDS.toMinutes(
            this
        )
    )
    // Hours show only when non-zero, and minutes are padded only after hours, so 3,725,000 gives
    // "1:02:05" but 65,000 gives "1:05".
    return if (hours == 0L) {
        ("$mins:" + if (secs.toString().length == 1) "0$secs" else "$secs")
    } else ("$hours:" + (if (mins.toString().length == 1) "0$mins" else "$mins") + ":" + if (secs.toString().length == 1) "0$secs" else "$secs")
}

val Long.millisecondsToFormattedSeconds: String
    get() {
        val sec = TimeUnit.MILLISECONDS.toSeconds(this).toInt()
        return sec.formattedSeconds
    }

val Int.formattedSeconds: String
    get() {
        var time = ""
        if (this < 60) {
            time = if (this < 10) ("00:0$this")
            else ("00:$this")
        } else {
            val minute = this / 60
            val seconds = this - minute * 60
            // Each field is padded on its own, e.g. 75 gives "01:15"; minutes never roll into
            // hours, so 6000 gives "100:00".
            time = if (minute < 10 && seconds < 10) {
                ("0$minute:0$seconds")
            } else if (minute >= 10 && seconds < 10) {
                ("$minute:0$seconds")
            } else if (minute < 10 && seconds >= 10) {
                ("0$minute:$seconds")
            } else ("$minute:$seconds")
        }
        return time
    }

@SuppressLint("SwitchIntDef")
fun Int.getWeekDay(): String {
    // Codes 1 to 6 have branches; any other value, including 0 and 7, takes else.
    return when (this) {
        1 -> ""
        2 -> ""
        3 -> ""
        4 -> ""
        5 -> "Thur"
        6 -> ""
        else ->  ""
    }
}

val Int.monthName: String
    get() {
        return when (this) {
            1 -> ""
            2 -> ""
            3 -> ""
            4 -> "May"
            5 -> "June"
            6 -> "July"
            7 -> ""
            8 -> ""
            9 -> ""
            10 -> ""
            11 -> "Dec"
            else ->  ""
        }
    }


fun String.isEmptyAndBlank(): Boolean {
    // True only for the empty string, since an empty string is also blank.
    return this.isEmpty() && this.isBlank()
}

fun String.isNotEmptyAndBlank(): Boolean {
    return this.isNotEmpty() && this.isNotBlank()
}

fun String.toWords(isRemoveIllegalCharacters: Boolean = true): List<String> {
    val value = this.trim()
    // Splitting on single spaces leaves empty words here, and one of each character is stripped in
    // chained order, e.g. "Hi, (you)!" gives "Hi" and "you)".
    return if (isRemoveIllegalCharacters) value.splitToSequence(' ').map {
        it.removePrefix(":")
            .removeSuffix(":")
            .removePrefix(",")
            .removeSuffix(",")
            .removePrefix("(")
            .removeSuffix(")")
            .removePrefix("!")
            .removeSuffix("!")
            .removePrefix("?")
            .removeSuffix("?")
    }
        .toList()
    else value.splitToSequence(' ').filter { it.isNotEmptyAndBlank() }.toList()
}

fun String.removeUnicodeCharacterIfContains(): String {

    var value = this

    if (this.contains("&#8211;")) value = value.replace("&#8211;", "-")

    if (this.contains("&#039;")) value = value.replace("&#039;", "'")

    if (this.contains("&#124;")) value = value.replace("&#124;", "'")


    if (this.contains("")) value = value.replace("", "")

    if (this.contains("")) value = value.replace("", "")

    if (this.contains("")) value = value.replace("", "")

    return value

}

@SuppressLint("SimpleDateFormat")
fun String.toDate(): Date? {
    var date: Date? = null

    // The first formatter that parses wins; failures are swallowed and the next tried, and null
    // returns if none succeed.
    for (formatter in dateTimeFormatters) {
        try {
            val localDate = LocalDateTime.from(formatter.parse(this))
            // The parsed wall-clock time is read as UTC.
            date = Date.from(localDate.toInstant(ZoneOffset.UTC))

            break
        } catch (_: Exception) {
        }
    }

    return date
}



/**
 * Truncates toward zero, e.g. 3 dp at density 2.75 is 8.25, giving 8.
 */
@SuppressLint("UseCompatLoadingForDrawables")


fun Int.dpToPx(displayMetrics: DisplayMetrics): Int = (this * displayMetrics.density).toInt()

/**
 * This many dp in pixels, by the system display's density.
 */
fun Number.getDp2px(): Int = (toFloat() * Resources.getSystem().displayMetrics.density).toInt()


@DrawableRes
fun Int.emojiReaction(): Int{
   // Codes 1 to 7 each pick an icon, and other codes fall back to the liked icon, as in
   // emojiReactionText.
   return when(this){
        1 -> R.drawable.reaction_liked_icon
        2 -> R.drawable.reaction_heart_icon
        3 -> R.drawable.reaction_care_icon
        4 -> R.drawable.reaction_haha_icon
        5 -> R.drawable.reaction_wow_icon
        6 -> R.drawable.reaction_sad_icon
        7 -> R.drawable.reaction_angry_icon
        else ->  R.drawable.reaction_liked_icon
    }
}

@StringRes
fun Int.emojiReactionText(): Int{
    return when(this) {
        1 -> R.string.like
        2 -> R.string.love
        3 -> R.string.care
        4 -> R.string.haha
        5 -> R.string.wow
        6 -> R.string.sad
        7 -> R.string.angry
        else -> R.string.like
    }
}
