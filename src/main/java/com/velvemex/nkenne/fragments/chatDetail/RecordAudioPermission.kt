/*
 * Moves the chat screen into recording mode after halting any playback, then starts audio
 * recording.
 */
package com.velvemex.nkenne.fragments.chatDetail

import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.visible

internal suspend fun ChatDetailFragment.recordAudioPermission() {
    if (activityViewModel.isPlaying()) {
        // Joining waits until the playback toggle job completes before capture is prepared.
        activityViewModel.handlePlayPauseButton().join()
    }

    viewModel.prepareAudioCaptureSource()

    viewModel.stopAudioIfPlaying()
    messageTypeLayout.gone()
    recordingLayout.visible()
    viewModel.startAudioRecording()
}
