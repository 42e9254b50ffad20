/*
 * Adapts a list of DemographicAgeModel items into rows built and bound by SelectAgeViewHolder.
 * Every row gets the same callback, which receives the item, its position and a Boolean.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.data.DemographicAgeModel

class SelectEducationAdapter(
    var items: ArrayList<DemographicAgeModel> = arrayListOf(),
    val onTimeClick: (DemographicAgeModel, Int, Boolean) -> Unit
) : RecyclerView.Adapter<SelectAgeViewHolder>() {




    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAgeViewHolder {

        return SelectAgeViewHolder.create(parent)
    }

    override fun onBindViewHolder(
        holder: SelectAgeViewHolder,
        position: Int
    ) {
        // Indexes the current items list directly, so position must be below items.size.
        val item = items[position]
        holder.bind(item, position, onTimeClick)
    }

    override fun getItemCount() = items.size


}
