/*
 * Reads the stored user's id, giving null when the helper returns no user.
 */
package com.velvemex.nkenne.fragments.main.community.forum.comments

suspend fun PostCommentFragmentViewModel.loadUserId() = sharedPrefHelper.user()?.id
