/*
 * Adapts a list of DemographicReasonModel items into SelectReasonViewHolder rows. Every row gets
 * the same callback, which receives the item, its position and whether the row is now selected.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.data.DemographicReasonModel

class SelectReasonAdapter(
    var items: ArrayList<DemographicReasonModel> = arrayListOf(),
    val onTimeClick: (DemographicReasonModel, Int, Boolean) -> Unit
) : RecyclerView.Adapter<SelectReasonViewHolder>() {


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectReasonViewHolder {

        return SelectReasonViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: SelectReasonViewHolder,
        position: Int
    ) {
        // Indexes the current items list directly, so position must be below items.size.
        val item = items[position]
        holder.bind(item, position, onTimeClick)
    }

    override fun getItemCount() = items.size



}
