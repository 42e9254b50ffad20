/*
 * Binds a day name string into a selectable row. The selector icon starts selected when the name
 * is in SelectDaysAdapter.selectedItems, a collection shared through that class. Tapping flips the
 * icon and reports the position, the name and the new state to the callback.
 */
package com.velvemex.nkenne.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.databinding.ItemGoalsDaysBinding

class SelectedDaysViewHolder private constructor(
    val itemViewBinding: ItemGoalsDaysBinding
) : RecyclerView.ViewHolder(itemViewBinding.root) {

    fun bind(
        item: String,
        position: Int,
        onTimeClick: (Int, String, Boolean) -> Unit
    ) {
        itemViewBinding.name = item
        // Membership is checked by string equality on the name.
        itemViewBinding.icSelector.isSelected = SelectDaysAdapter.selectedItems.contains(item)
        itemViewBinding.icSelector.setOnClickListener {
            itemViewBinding.icSelector.isSelected = !itemViewBinding.icSelector.isSelected
            // selectedItems is only read here; the callback receives the state after the toggle.
            onTimeClick.invoke(position, item, itemViewBinding.icSelector.isSelected)

        }

    }

    companion object {
        fun create(parent: ViewGroup): SelectedDaysViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return SelectedDaysViewHolder(ItemGoalsDaysBinding.inflate(layoutInflater))
        }
    }
}
