/*
 * Callable action that opens the camera to take a photo saved to the view model's capture URI, or
 * asks for camera permission first when it is not granted.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.Manifest
import android.view.View
import com.velvemex.nkenne.extension.isHasPermission

internal class CapturePhotoAction(
    private val view: View,
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (view.context.isHasPermission(Manifest.permission.CAMERA)) {

            fragment.takePictureRequest.launch(fragment.viewModel.captureImageUri)

        } else {

            fragment.cameraPermissionRequest.launch(Manifest.permission.CAMERA)
        }
    }
}
