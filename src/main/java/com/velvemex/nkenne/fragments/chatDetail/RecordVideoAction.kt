/*
 * Callable action that stops any audio playback, then records video to the view model's recording
 * URI, or asks for camera permission when it is missing.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.Manifest
import android.view.View
import com.velvemex.nkenne.extension.isHasPermission

internal class RecordVideoAction(
    private val fragment: ChatDetailFragment,
    private val view: View
) : () -> Unit {
    override fun invoke() {
        fragment.viewModel.stopAudioIfPlaying()
        if (view.context.isHasPermission(Manifest.permission.CAMERA)) {

            fragment.takeVideoRequest.launch(fragment.viewModel.captureRecordingUri)

        } else {

            fragment.videoPermissionRequest.launch(Manifest.permission.CAMERA)
        }
    }
}
