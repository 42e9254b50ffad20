package com.velvemex.nkenne.util

import java.util.Locale

/**
 * Turns SRT subtitles into LRC lyrics: each cue becomes one "[mm:ss.xx]text" line at its start
 * time, its text lines joined by a space. The end times are dropped.
 */
class ConvertSrtToLrc {

    fun srtToLrc(srt: String): String {
        val lrc = StringBuilder()
        // Cues are separated by blank lines; the line with "-->" holds the times and the text
        // follows it (the cue number before it is skipped).
        srt.replace("\r\n", "\n").replace('\r', '\n').split(Regex("\n\\s*\n")).forEach { cue ->
            val lines = cue.lines().map { it.trim() }
            val timeIndex = lines.indexOfFirst { it.contains("-->") }
            if (timeIndex < 0) return@forEach
            val startMillis = parseMillis(lines[timeIndex].substringBefore("-->").trim()) ?: return@forEach
            val text = lines.drop(timeIndex + 1).filter { it.isNotEmpty() }.joinToString(" ")
            lrc.append(formatTag(startMillis)).append(text).append('\n')
        }
        return lrc.toString()
    }

    /** "01:02:03,450" (or with a dot) gives 3 723 450 ms. */
    private fun parseMillis(time: String): Long? {
        val match = SRT_TIME.matchEntire(time) ?: return null
        val (hours, minutes, seconds, fraction) = match.destructured
        val millis = fraction.padEnd(3, '0').take(3).toLong()
        return ((hours.toLong() * 60 + minutes.toLong()) * 60 + seconds.toLong()) * 1000 + millis
    }

    /** Minutes go past 59 for cues after the first hour, as LRC has no hour field. */
    private fun formatTag(millis: Long): String {
        val minutes = millis / 60_000
        val seconds = millis / 1000 % 60
        val hundredths = millis % 1000 / 10
        return String.format(Locale.US, "[%02d:%02d.%02d]", minutes, seconds, hundredths)
    }

    private companion object {
        val SRT_TIME = Regex("(\\d+):(\\d{1,2}):(\\d{1,2})[,.](\\d{1,3})")
    }
}
