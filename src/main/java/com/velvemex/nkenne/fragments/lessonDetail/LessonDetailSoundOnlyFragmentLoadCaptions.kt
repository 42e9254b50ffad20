/*
 * Fetches a lesson's captions and converts them to LRC if needed. It loads the text into two
 * lyrics views, then, on the main thread, sets up the child fragment's lyrics view for dragging
 * and shows the lesson title.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.graphics.Color
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.extension.triggerCustomHapticFeedback
import com.velvemex.nkenne.util.ConvertSrtToLrc
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun LessonDetailSoundOnlyFragment.loadCaptionsFor(actualPlayingLesson: Lesson) {
    // Only a path ending in .lrc skips conversion; a null path is treated as SRT.
    val isLrc = actualPlayingLesson.captionPath?.endsWith(".lrc") == true

    // A null path is sent as an empty string, and a null result skips loading while the styling
    // below still runs.
    val captionsBuilder = downloadCaptionsWithRetry(actualPlayingLesson.captionPath ?: "")

    captionsBuilder?.let { builder ->
        val lrc = if (isLrc) {
            builder.toString()
        } else {
            ConvertSrtToLrc().srtToLrc(builder.toString())
        }
        childFrag.lyricsViewnormal.loadLrc(lrc)
        lyricsView.loadLrc(lrc)
    }
    childFrag.lyricsViewnormal.setTimelineColor(Color.TRANSPARENT)
    withContext(Dispatchers.Main) {
        // Stops if the fragment was detached during the download, since requireContext would then
        // throw.
        if (!isAdded) return@withContext

        childFrag.lyricsViewnormal.setTimelineColor(Color.TRANSPARENT)
        childFrag.lyricsViewnormal.setTimeTextColor(Color.TRANSPARENT)
        childFrag.lyricsViewnormal.setDraggable(true) { time ->
            childFrag.lyricsViewnormal.updateTime(time)
            true
        }
        childFrag.lyricsViewnormal.apply {

            setOnScrollChangeListener { _, _, _, _, _ ->
                requireContext().triggerCustomHapticFeedback()
            }
        }
        childFrag.titleText.text = actualPlayingLesson.title
    }

}
