/*
 * Declares the callbacks a forum post list raises toward its host, covering reports, sharing,
 * reactions, audio preview, comments, paging and scroll events. The adapter passes one
 * implementation into both its post view holders and its show-more progress holders.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import com.velvemex.nkenne.data.GetAllPostResponse

interface ForumCommunityActionHandler {

	fun onReportPost(postId: Int, reason: String, detail: String)

	fun onClickMoreOption(
		postId: GetAllPostResponse.PostList,
		postUserId: Int,
		itemPosition: Int,
		isSaved: Boolean,
	)

	fun onClickShare(post: GetAllPostResponse.PostList.PostModel)

	fun onClickIsNotAvailable()

	fun onReactionClicked(reaction: Int, postId: Int, itemPosition: Int)

	fun onReactionClickedToDelete(reaction: Int, postId: Int, itemPosition: Int)

	fun onAudioPreviewPress(audio: GetAllPostResponse.PostList.PostModel.AudioFile, itemIndex: Int, isSharedPost: Boolean)

	fun onShowMoreProgress()

	fun onScroll(itemPosition: Int)

	fun onCommentsClick(postId: Int, itemPosition: Int)
}
