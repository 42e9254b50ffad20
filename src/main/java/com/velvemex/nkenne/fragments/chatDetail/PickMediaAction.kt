/*
 * Callable action that launches the media picker with the fragment's document path when the
 * storage permission check passes, and otherwise asks for the storage permissions.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.view.View
import com.velvemex.nkenne.extension.isHasPermissionMultiple

internal class PickMediaAction(
    private val view: View,
    private val fragment: ChatDetailFragment
) : () -> Unit {
    override fun invoke() {
        if (view.context.isHasPermissionMultiple(ChatDetailFragment.STORAGE_PERMISSION)) {

            fragment.pickMediaContract.launch(ChatDetailFragment.pickMediaDocumentPath)

        } else {

            fragment.readWriteExternalStoragePermissionContract.launch(ChatDetailFragment.STORAGE_PERMISSION)
        }
    }
}
