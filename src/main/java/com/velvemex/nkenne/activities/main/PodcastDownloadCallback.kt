/*
 * Handles the Retrofit result of a podcast audio download by streaming the response body into a
 * temp file named after the podcast, and reporting progress through the view model's flows. Each
 * progress value from saveFile updates the UI only while the podcast on screen is the one
 * downloading. At 100 the podcast is stored with its local file path. A -100 value or a failed
 * call clears currentPodcastDownloadId and pulses the reset-button flow.
 */
package com.velvemex.nkenne.activities.main

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.velvemex.nkenne.data.Podcast
import com.velvemex.nkenne.extension.createTempFile
import com.velvemex.nkenne.extension.saveFile
import com.velvemex.nkenne.extension.toast
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import timber.log.Timber

/**
 * audioPath supplies only the file extension, while podcast supplies the id for the file name and
 * the record that gets stored.
 */
class PodcastDownloadCallback (
    private val viewModel: MainActivityViewModel,
    private val audioPath: String,
    private val podcast: Podcast,
) : Callback<ResponseBody>{
    override fun onResponse(
        call: Call<ResponseBody>,
        response: Response<ResponseBody>
    ) {
        /*
            Name the file after the extension of the audio path,
            turning an upper-case ".MP3" extension into ".mp3"
        */

        val fileExt = "." + audioPath.substringAfterLast('.')
        // For a path ending in track.MP3 the name becomes podcast_<id>.mp3, while other spellings
        // such as .Mp3 pass through unchanged.
        val fileExtLC = if (fileExt == ".MP3") ".mp3" else fileExt
        val filename = "podcast_${podcast.id}${fileExtLC}"
        val podcastFile = viewModel.getApplication<Application>().createTempFile (
            filename,
            "downloaded_podcasts",
            true
        )

        val file = podcastFile
        // With no response body the callback reports the download as failed.
        val inputStream = response.body()?.byteStream()
            ?: return onFailure(call, IllegalStateException("Empty response body"))
        val length = response.body()?.contentLength() ?: return
        // The copy runs in viewModelScope, so onResponse returns before the file is written and
        // progress arrives later through collect.
        viewModel.viewModelScope.launch {
            file.saveFile(inputStream, length.toFloat())
                .onStart {
                    // These id checks keep a download's signals off the screen once the user is
                    // showing a different podcast.
                    if (viewModel.currentPodcastShowingId == viewModel.currentPodcastDownloadId) {
                        viewModel._podcastDownloadStarted.emit(null)
                    }

                }
                .collect { progress ->
                    if (progress == -100) { // an error has occurred during download
                        viewModel.getApplication<Application>().toast("Error occurred while downloading podcast")
                        viewModel.currentPodcastDownloadId = ""
                        if (viewModel.currentPodcastShowingId == podcast.id) {
                            // Emitting Unit and then null after 100 ms puts the flow back to null,
                            // so the next Unit is a fresh value.
                            viewModel._resetPodcastDownloadButton.emit(Unit)

                            viewModel.customDelay(100L)
                            viewModel._resetPodcastDownloadButton.emit(null)
                        }
                    } else {
                        if (viewModel.currentPodcastShowingId == viewModel.currentPodcastDownloadId) {
                            viewModel._currentPodcastDownloadProgress.emit(progress)
                        }

                        // At 100 the file is complete, and the podcast is inserted with
                        // localAudioFilePath set to the temp file's path.
                        if (progress == 100) {
                            Timber.e("Here done...")

                            val audioPathm = podcastFile.path
                            val newPodcast = podcast.copy(
                                localAudioFilePath = audioPathm
                            )
                            viewModel.podcastDao.insert(newPodcast)

                            if (viewModel.currentPodcastShowingId ==
                                viewModel.currentPodcastDownloadId) {
                                viewModel._currentPodcastDownloadProgress.emit(null)
                            }

                            // If another podcast is on screen, only the download id is cleared and
                            // the done pulse is skipped.
                            if (viewModel.currentPodcastShowingId !=
                                viewModel.currentPodcastDownloadId) {
                                viewModel.currentPodcastDownloadId = ""
                                return@collect
                            }

                            viewModel._podcastDownloadDone.emit(Unit)
                            viewModel.customDelay(100L)
                            viewModel._podcastDownloadDone.emit(null)

                            viewModel.currentPodcastDownloadId = ""
                        }
                    }
                }

        }
    }

    /**
     * This also runs from onResponse when the body is missing; the button is reset only if this
     * podcast is still on screen.
     */
    override fun onFailure(call: Call<ResponseBody>, t: Throwable) {
        viewModel.getApplication<Application>().toast("Error occurred while downloading podcast")
        viewModel.currentPodcastDownloadId = ""

        viewModel.viewModelScope.launch {
            if (viewModel.currentPodcastShowingId != podcast.id) {
                return@launch
            }

            viewModel._resetPodcastDownloadButton.emit(Unit)

            viewModel.customDelay(100L)
            viewModel._resetPodcastDownloadButton.emit(null)
        }

    }
}
