/*
 * Opens the image picker when the storage permission is granted. Otherwise it asks for that
 * permission.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.View
import com.velvemex.nkenne.extension.isHasPermission

class PickImageClosure(
    private val rootView: View,
    private val fragment: CreatePostFragment
) : () -> Unit {
    override fun invoke() {
        if (rootView.context.isHasPermission(CreatePostFragment.STORAGE_PERMISSION)) {
            fragment.pickMediaContract.launch(CreatePostFragment.pickImageDocumentPath)
        } else {
            // When permission is missing, only the permission request is launched here and no
            // picker is opened.
            fragment.readWriteExternalStoragePermissionContract.launch(CreatePostFragment.STORAGE_PERMISSION)
        }
    }

}
