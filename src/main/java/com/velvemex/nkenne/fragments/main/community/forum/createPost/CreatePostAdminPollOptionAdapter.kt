/*
 * Shows poll options in a RecyclerView. Setting items redraws every row; edits in a row write the
 * text straight into that option, then notify the caller, while remove taps just pass the row
 * position back.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvemex.nkenne.fragments.main.community.forum.createpost.CreatePostAdminPollOptionViewHolder

class CreatePostAdminPollOptionAdapter(
	private val isForPostEdit: Boolean,
	private val onItemRemoveClosure: (Int) -> Unit,
	private val onTextChangeClosure: () -> Unit
): RecyclerView.Adapter<CreatePostAdminPollOptionViewHolder>() {
	var items: List<AdminPollOption> = emptyList()
		set(value) {
			field = value
			notifyDataSetChanged()
		}

	override fun onCreateViewHolder(
		parent: ViewGroup,
		viewType: Int
	): CreatePostAdminPollOptionViewHolder {
		return CreatePostAdminPollOptionViewHolder.create(
			parent,
			onItemRemoveClosure,
			onTempTextChangeClosure,
			isForPostEdit = isForPostEdit
		)
	}

	/**
	 * Runs on each edit: mutates the shared option object in place, so items keeps the typed text
	 * without being reassigned.
	 */
	private val onTempTextChangeClosure = { text: String, position: Int ->
		items[position].updateOption(text)
		onTextChangeClosure()
	}

	override fun getItemCount(): Int {
		return items.size
	}

	override fun onBindViewHolder(holder: CreatePostAdminPollOptionViewHolder, position: Int) {
		holder.bind(items[position])
	}
}
