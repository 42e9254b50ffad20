/*
 * Streams a downloaded lesson file from a Retrofit response into a temp file, reports progress
 * through the view model's flows, and saves the lesson with its local path once the download
 * completes. Both outcomes rely on shared view-model state: currentLessonDownloadId marks the
 * active download and is set back to -1 when it ends, while currentLessonShowingId decides whether
 * UI signals are emitted at all. Done and reset signals are sent as Unit, followed by null 100 ms
 * later.
 */
package com.velvemex.nkenne.activities.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.data.Lesson
import com.velvemex.nkenne.extension.createTempFile
import com.velvemex.nkenne.extension.saveFile
import com.velvemex.nkenne.extension.toast
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class DownloadLessonCallback(
    private val viewModel: MainActivityViewModel,
    private val videoPath: String,
    private val lesson: Lesson
) :Callback<ResponseBody> {


    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        val context = viewModel.getApplication<Application>()


        // The extension is taken after the last dot, so "x/track.MP3" gives ".MP3", which becomes
        // ".mp3". Other casings such as ".Mp3" are kept as they are.
        var ext = ".${videoPath.substringAfterLast('.')}"
        if (ext == ".MP3") ext = ".mp3"

        // For example, lesson id 42 with ".mp3" gives "lesson_42.mp3".
        val name = "lesson_${lesson.id}$ext"

        val videoBytesFile = context.createTempFile(
            name,
            "downloaded_lessons",
            true
        )

        // A missing body goes through onFailure with the status code, e.g. "HTTP 404", so the user
        // sees the same toast and button reset as a network failure.
        if (response.body() == null) {
            onFailure(call, Throwable("HTTP ${response.code()}"))
            return
        }

        response.body()?.byteStream()?.let { byteStream ->
            response.body()?.contentLength()?.let { contentLength ->
                viewModel.viewModelScope.launch {
                    videoBytesFile.saveFile(byteStream, contentLength.toFloat())
                        .onStart {
                            // The start signal is sent only when the lesson on screen is the one
                            // being downloaded.
                            if(viewModel.currentLessonShowingId == viewModel.currentLessonDownloadId) viewModel._lessonDownloadStarted.emit(null)
                        }
                        .collect {
                            // A value of -100 from saveFile means the write failed. The download
                            // id is cleared so another download can begin.
                            if (it == -100) {
                                // Error occurred while downloading
                                context.toast("Error occurred while downloading lesson")
                                viewModel.currentLessonDownloadId = -1L
                                if(viewModel.currentLessonShowingId == lesson.id) {
                                    viewModel._resetLessonDownloadButton.emit(Unit)
                                    viewModel.customDelay(100L)
                                    viewModel._resetLessonDownloadButton.emit(null)
                                }
                                return@collect
                            } else {
                                // Other values are passed on as progress, but only while the
                                // downloading lesson is the one on screen.
                                if(viewModel.currentLessonShowingId == viewModel.currentLessonDownloadId) {
                                    viewModel._currentLessonDownloadProgress.emit(it)
                                }
                            }


                            // A value of 100 means the file is complete.
                            if (it == 100) {
                                //download finished

                                val path = videoBytesFile.path
                                val length = videoBytesFile.length()
                                val lesson = lesson.copy(
                                    audioPath = path,
                                    size = length
                                )

                                // copy() only carries constructor properties, so isLessonPlayable
                                // is copied by hand from the original lesson.
                                lesson.isLessonPlayable = this@DownloadLessonCallback.lesson.isLessonPlayable

                                viewModel.lessonDao.insert(lesson)

                                if(viewModel.currentLessonShowingId == viewModel.currentLessonDownloadId) {
                                    viewModel._currentLessonDownloadProgress.emit(null)
                                }

                                // If the user has moved to another lesson, only the download id is
                                // cleared and no done signal is sent.
                                if(viewModel.currentLessonShowingId != viewModel.currentLessonDownloadId) {
                                    viewModel.currentLessonDownloadId = -1L
                                    return@collect
                                }

                                viewModel._lessonDownloadDone.emit(Unit)
                                viewModel.customDelay(100L)
                                viewModel._lessonDownloadDone.emit(null)
                                viewModel.currentLessonDownloadId = -1L
                            }
                        }
                }
            }
        }

    }

    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.getApplication<Application>().toast("Error occurred while downloading lesson")
        viewModel.currentLessonDownloadId = -1L
        viewModel.viewModelScope.launch {
            // The download id is cleared regardless, but the button is reset only if this lesson
            // is still on screen.
            if(viewModel.currentLessonShowingId != lesson.id) return@launch
            viewModel._resetLessonDownloadButton.emit(Unit)
            viewModel.customDelay(100L)
            viewModel._resetLessonDownloadButton.emit(null)
        }
    }
}
