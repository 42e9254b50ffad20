/*
 * Inflates and binds one poll-option row: a text field, a counter shown as length/25, and a delete
 * icon. One watcher per holder reports each text change with the row's current position and
 * refreshes the counter. In edit mode the field is disabled and the delete icon hidden.
 */
package com.velvemex.nkenne.fragments.main.community.forum.createpost

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.fragments.main.community.forum.createpost.AdminPollOption

class CreatePostAdminPollOptionViewHolder private constructor(
	view: View,
	private val onItemRemoveClosure: (Int) -> Unit,
	private val onTextChangeClosure: (String, Int) -> Unit,
	private val isForPostEdit: Boolean
): RecyclerView.ViewHolder(view) {
	companion object {
		fun create(
			parent: ViewGroup,
			onItemRemoveClosure: (Int) -> Unit,
			onTextChangeClosure: (String, Int) -> Unit,
			isForPostEdit: Boolean
		):CreatePostAdminPollOptionViewHolder {
			val layoutInflater = LayoutInflater.from(parent.context)

			val view = layoutInflater.inflate(
				R.layout.single_create_post_admin_item_design,
				parent,
				false
			)
			return CreatePostAdminPollOptionViewHolder(
				view,
				onItemRemoveClosure,
				onTextChangeClosure,
				isForPostEdit = isForPostEdit
			)
		}
	}

	fun bind(item: AdminPollOption) {

		val editText =
			itemView.findViewById<TextInputEditText>(R.id.single_create_post_admin_item_design_text_input_edit_text)

		//If post edit, make the text input unalterable
		editText.apply {
			isEnabled = !isForPostEdit
			isFocusable = !isForPostEdit
		}

		// Removed first so a rebound holder never carries the same watcher twice; it is re-added
		// before setText, so loading the option's text also fires onTextChangeClosure.
		editText.removeTextChangedListener(textWatcher)

		editText.addTextChangedListener(textWatcher)

		// The hint is 1-based: the row at position 0 reads Option 1.
		editText.hint = "Option ${absoluteAdapterPosition + 1}"
		editText.setText(item.getOptionText())

		itemView.findViewById<MaterialTextView>(R.id.single_create_post_admin_item_design_text_input_text_counter)
			.text = "${item.getOptionText().length}/25"

		itemView.findViewById<ImageView>(R.id.single_create_post_admin_item_design_delete_item_view).also {
			// Rows at positions 0 and 1 never show delete, so the first two options can't be
			// removed here; row 2 shows it unless editing.
			it.visible(
				(absoluteAdapterPosition > 1)
						&& !isForPostEdit
			)
			it.setOnClickListener {
				// Checked again at tap time because the row's position may have changed since
				// bind.
				if (absoluteAdapterPosition <= 1) return@setOnClickListener
				onItemRemoveClosure(absoluteAdapterPosition)
			}
		}
	}

	private val textWatcher = object : TextWatcher {
		override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {}

		override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {}

		override fun afterTextChanged(s: Editable?) {
			if (s == null) return
			// Position is read when the text changes, not at bind, so a moved row still updates
			// the right option.
			onTextChangeClosure(s.toString(), absoluteAdapterPosition)
			itemView
				.findViewById<MaterialTextView>(R.id.single_create_post_admin_item_design_text_input_text_counter)
				.text = "${s.length}/25"
		}
	}
}
