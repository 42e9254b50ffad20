/*
 * Shows a forum feed in a RecyclerView that mixes post rows, a show-more progress row and a
 * list-ended row, picking each row type from the class of its element. Lists assigned to items are
 * copied and handed to an AsyncListDiffer. The differ compares lists off the main thread, and its
 * currentList then drives getItemCount, getItemViewType and binding. Post rows receive the action
 * handlers, Picasso, NetworkHelper and one shared PrettyTime. Audio state changes are written
 * straight into the post objects, and then the row is redrawn.
 */
package com.velvemex.nkenne.fragments.main.community.forum

import android.view.ViewGroup

import androidx.recyclerview.widget.AsyncListDiffer
import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.GetAllPostResponse
import com.velvemex.nkenne.data.ProgressInfoCard
import com.velvemex.nkenne.helper.NetworkHelper
import com.velvemex.nkenne.viewHolder.BasePostItemViewHolder

import org.ocpsoft.prettytime.PrettyTime

import timber.log.Timber

class ForumCommunityAdapter(
	private val actionHandler: ForumCommunityActionHandler,
	private val imageActionHandler: ImageAdapterActionHandler,
	private val picasso: Picasso,
	private val networkHelper: NetworkHelper,
) :
	RecyclerView.Adapter<BasePostItemViewHolder>() {
	var userId: Int = 5
	val differ = AsyncListDiffer(this, ForumCommunityAdapterDiffCallback)
	private val prettyTime = PrettyTime()
	var isFirstScroll = false
	var lastItemPosition = -1
	/**
	 * A fresh ArrayList is submitted because AsyncListDiffer skips the diff when it is handed the
	 * same list instance it already holds.
	 */
	var items: List<GetAllPostResponse.PostList> = emptyList()
		set(value) {
			field = value
			differ.submitList(ArrayList(value))
		}

	init {
		differ.submitList(items)
	}

	override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BasePostItemViewHolder {
		return when (viewType) {
			R.layout.single_forum_community_post_item_view -> {
				BasePostItemViewHolder.ForumCommunityViewHolder.create(
					parent,
					actionHandler,
					imageActionHandler,
					picasso,
					networkHelper,
					prettyTime
				)
			}
			R.layout.single_small_progress_bar_item -> {
				BasePostItemViewHolder.ShowMoreProgressBarViewHolder.create(parent, actionHandler)
			}
			R.layout.single_small_item_ended_view -> {
				BasePostItemViewHolder.ItemEndedViewHolder.create(parent)
			}
			else -> {
				throw IllegalArgumentException("invalid $viewType view-type found")
			}
		}
	}

	override fun getItemCount(): Int {
		return differ.currentList.size
	}

	override fun getItemViewType(position: Int): Int {
		return when (differ.currentList[position]) {
			is GetAllPostResponse.PostList -> R.layout.single_forum_community_post_item_view

			is ProgressInfoCard -> R.layout.single_small_progress_bar_item

			else -> R.layout.single_small_item_ended_view
		}
	}

	override fun onBindViewHolder(holder: BasePostItemViewHolder, position: Int) {
		// Binding position 7 when the stored value is 4 stores 6. Binding at or below the stored
		// value logs and stores the position plus one, so binding 3 after 6 stores 4.
		if (position > lastItemPosition) {
			lastItemPosition = position - 1
		} else
		{
			Timber.e("Scrolled Up")
			lastItemPosition = position + 1
		}
		when (holder) {
			is BasePostItemViewHolder.ForumCommunityViewHolder -> {
				holder.bind(differ.currentList[position] as GetAllPostResponse.PostList, position , userId )
			}
			is BasePostItemViewHolder.ShowMoreProgressBarViewHolder -> {
				holder.bind()
			}
		}
	}
	fun updateItemAtPlayType(index: Int, message: GetAllPostResponse.PostList.PostModel.AudioFile) = run {
		Timber.e("Got event.... -> $message")
		val type =
			message.playType()
		// items and differ.currentList share the same post objects, so changing the audio here
		// changes what the row binds on redraw. The index must be valid in items.
		items[index].post?.audio?.updateAudioPlayType(type)
		val currentSeekPosition = message.currentSeekPosition()
		items[index].post?.audio?.updateAudioSeek(currentSeekPosition)
		notifyItemChanged(index)
	}
}
