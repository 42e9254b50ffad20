/*
 * Tells AsyncListDiffer how to match feed elements between lists. Each placeholder card matches
 * any card of its own class, and posts match when their inner post ids are equal.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import androidx.recyclerview.widget.DiffUtil

import com.velvemex.nkenne.data.GetAllPostResponse
import com.velvemex.nkenne.data.ListEndedInfoCard
import com.velvemex.nkenne.data.ProgressInfoCard

object ForumCommunityAdapterDiffCallback : DiffUtil.ItemCallback<Any>() {
	override fun areItemsTheSame(oldItem: Any, newItem: Any): Boolean {
		// Two posts whose post is null both yield null ids, so they count as the same item.
		return (oldItem is ProgressInfoCard && newItem is ProgressInfoCard)
						|| (oldItem is ListEndedInfoCard && newItem is ListEndedInfoCard)
						|| oldItem is GetAllPostResponse.PostList &&  newItem is GetAllPostResponse.PostList && oldItem.post?.id == newItem.post?.id
	}

	override fun areContentsTheSame(oldItem: Any, newItem: Any): Boolean {
		// Non-post pairs always count as unchanged; posts count as unchanged when all their fields match.
		return !( oldItem is GetAllPostResponse.PostList && newItem is GetAllPostResponse.PostList) || oldItem == newItem
	}
}
