/*
 * Saves or unsaves a post on the server; only a success updates the cached saved flag, notifies
 * the list position and shows a matching snackbar.
 */
package com.velvemex.nkenne.fragments.main.community

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SnackbarMessage

internal suspend fun CommunityFragmentViewModel.saveUnSaveCommunityPost(
    isPostSaved: Boolean,
    postId: Long,
    position: Int
) {
    val response = if (isPostSaved)
        sharedWebService.savePost(postId)
    else
        sharedWebService.unSavePost(postId)

    // Any non-success result leaves local state untouched.
    if (response !is Result.Success) {
        showSnackbar(
            SnackbarMessage(
                contentRes = R.string.limited_internet_connection
            )
        )
        return
    }

    // A post id missing from the collection is skipped, but the position is still notified.
    postCollection[postId]?.post?.isSaved = isPostSaved
    _notifyCommunityForumPostItem.emit(position)
    showSnackbar(
        SnackbarMessage(
            contentRes = if (isPostSaved) R.string.post_saved else R.string.post_unsaved,
            icon = if (isPostSaved) R.drawable.save_post_icon else R.drawable.unsave_post_icon
        )
    )
}
