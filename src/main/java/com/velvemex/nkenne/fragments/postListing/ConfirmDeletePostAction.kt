/*
 * Asks the user to confirm deleting a post. Any audio playing from that post is stopped first, so
 * it stays stopped even if the user answers No. A Yes/No alert then opens, and its confirm
 * callback is a DeletePostConfirmedAction carrying the same fragment and post id.
 */
package com.velvemex.nkenne.fragments.postListing

import android.content.Context
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent

internal class ConfirmDeletePostAction(
    private val fragment: PostListingFragment,
    private val postId: Long,
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        // Stop playback first if the post being deleted is the one playing audio
        if (fragment.viewModel.currentAudioPlayingPostTriple?.first?.postId == this.postId) {
            fragment.viewModel.stopAudioIfPlaying()
        }

        fragment.dialogHelper.apply {
            showSimpleTitleContentDialog(
                context,
                MaterialDialogContent(
                    R.string.yes,
                    R.string.are_you_sure_you_want_to_delete_this_post_question_mark,
                    R.string.alert,
                    R.string.no
                ),
                DeletePostConfirmedAction(fragment, postId)
            )
        }
    }

}
