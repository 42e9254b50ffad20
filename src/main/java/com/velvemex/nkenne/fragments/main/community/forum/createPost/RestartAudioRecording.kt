/*
 * Starts a fresh audio recording from the fragment. It hides the mic layout, shows the recording
 * layout, prepares the capture source, starts recording and rechecks the post button.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.visible

suspend fun CreatePostFragment.restartAudioRecording() {
    // Pause any playing audio before starting a new recording
    if (activityViewModel.isPlaying()) {
        val job = activityViewModel.handlePlayPauseButton()
        // Waiting on the job ensures playback has paused before capture begins.
        job.join()
    }
    micRecordingLayout.gone()
    audioRecordingLayout.visible()
    // The capture source is prepared before recording starts.
    viewModel.prepareAudioCaptureSource()
    viewModel.startAudioRecording()
    handleEnableDisablePostButtonScenario()
}
