/*
 * Asks the user to confirm deleting a post. If the post's own audio is playing, that audio is
 * stopped first. A yes/no dialog is then shown with a ForumCommunityConfirmDeletePost for the same
 * fragment and id, so the deletion runs only when the user confirms.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.content.Context
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.MaterialDialogContent

class ForumCommunityDeletePostDialog(
    private val fragment: ForumCommunityFragment,
    private val postId: Long,
    private val context: Context
) :() -> Unit{
    override fun invoke() {
        // A null at any step skips the stop, and audio that belongs to a different post keeps
        // playing.
        fragment.viewModel.currentAudioPlayingPostTriple?.first?.postId?.let {
            if (it == postId){
                fragment.viewModel.stopAudioIfPlaying()
            }
        }
        fragment.dialogHelper.showSimpleTitleContentDialog(
            context,
            MaterialDialogContent(
                R.string.yes,
                R.string.are_you_sure_you_want_to_delete_this_post_question_mark,
                R.string.alert,
                R.string.no,
            ),
            ForumCommunityConfirmDeletePost(fragment, postId)
        )
    }

}
