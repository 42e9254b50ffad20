/*
 * Prepares audio capture and switches the chat input to recording mode once any playback has
 * stopped.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.visible

internal suspend fun ChatDetailFragment.startAudioRecording() {
    if (activityViewModel.isPlaying()) {
        val job = activityViewModel.handlePlayPauseButton()
        // Joins the play/pause job so playback is finished before capture is prepared.
        job.join()
    }

    viewModel.prepareAudioCaptureSource()
    viewModel.stopAudioIfPlaying()
    messageTypeLayout.gone()
    recordingLayout.visible()
    viewModel.startAudioRecording()
}
