/*
 * Opens the picker with the image document path when storage permissions are held; otherwise it
 * requests them and does not open the picker in this call.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.View
import com.velvemex.nkenne.extension.isHasPermission

class PickImageAction(private val view: View, private  val fragment: CreatePostFragment) :  () -> Unit {
    override fun invoke() {
        if (view.context.isHasPermission(*fragment.storagePermissions)) fragment.pickMediaContract.launch(
            CreatePostFragment.pickImageDocumentPath
        ) else fragment.multiplePermissionsContract.launch(fragment.storagePermissions)
    }

}
