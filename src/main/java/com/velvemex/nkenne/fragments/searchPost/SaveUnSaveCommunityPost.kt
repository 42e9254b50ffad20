/*
 * Asks the web service to save or unsave a post, where isPostSaved is the state to reach. On
 * success it shows a snackbar, sets the cached post's isSaved flag and emits the post's list
 * position through _notifyPostItem.
 */
package com.velvemex.nkenne.fragments.searchPost

import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.data.SnackbarMessage

suspend fun SearchPostFragmentViewModel.saveUnSaveCommunityPost(isPostSaved: Boolean, postId: Long, position: Int) {

    // False calls unSavePost and true calls savePost, so the flag names the new state rather than
    // the current one.
    val result = if (!isPostSaved) {
        sharedWebService.unSavePost(postId)
    } else {
        sharedWebService.savePost(postId)
    }

    val message = if (isPostSaved) {
        R.string.post_saved
    } else {
        R.string.post_unsaved
    }

    val postIcon =
        if (isPostSaved) R.drawable.save_post_icon else R.drawable.unsave_post_icon

    // Only a Result.Success shows the snackbar, using the text and icon chosen above.
    if (result is Result.Success) {
        showSnackbar(
            SnackbarMessage(
            contentRes = message,
            icon = postIcon,
        ))
    }

    when (result) {
        is Result.Success -> {
            val post = postCollection.get(postId)
            // A post missing from postCollection is left alone, but the position is still emitted.
            post?.post?.isSaved = isPostSaved
            _notifyPostItem.emit(position)
            val responseMessage = if (isPostSaved) R.string.post_saved else R.string.post_unsaved
        }

        else ->
            R.string.limited_internet_connection
    }
}
