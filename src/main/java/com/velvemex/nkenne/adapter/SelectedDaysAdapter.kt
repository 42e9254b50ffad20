/*
 * Adapts a list of SelectedDaysModel items into SelectDaysViewHolder rows. Every row gets the same
 * callback, which receives the tapped time TextView, the item and its position.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.data.SelectedDaysModel

class SelectedDaysAdapter(
    var items: ArrayList<SelectedDaysModel> = arrayListOf(),
    val onTimeClick: (TextView, SelectedDaysModel, Int) -> Unit
) : RecyclerView.Adapter<SelectDaysViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectDaysViewHolder {

        return SelectDaysViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: SelectDaysViewHolder,
        position: Int
    ) {
        // Indexes the current items list directly, so position must be below items.size.
        val item = items[position]
        holder.bind(item, position, onTimeClick)
    }

    override fun getItemCount() = items.size


}
