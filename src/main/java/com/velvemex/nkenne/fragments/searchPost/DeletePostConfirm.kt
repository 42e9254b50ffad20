/*
 * Shows a yes/no alert asking whether to delete a post, and hands a DeletePostAction for that id
 * to the dialog helper to run on confirmation.
 */
package com.velvemex.nkenne.fragments.searchPost

import android.content.Context
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent

class DeletePostConfirm(
    private val fragment: SearchPostFragment,
    private val postId: Long,
    private val context: Context
) : (() -> Unit) {
    override fun invoke() {
        // If this same post's audio is playing, it is stopped before the dialog opens.
        if (fragment.viewModel.currentAudioPlayingPostTriple?.first?.postId == postId) {
            fragment.viewModel.stopAudioIfPlaying()
        }
        fragment.dialogHelper.showSimpleTitleContentDialog(
            context,
            MaterialDialogContent(
                R.string.yes,
                R.string.are_you_sure_you_want_to_delete_this_post_question_mark,
                R.string.alert,
                R.string.no
            ),
            DeletePostAction(fragment, postId)
        )
    }
}
