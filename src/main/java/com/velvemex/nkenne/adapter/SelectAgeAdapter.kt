/*
 * Shows age choices, one row each, and passes the click callback and row index to each holder on
 * bind. Replacing or changing items sends no notify, so callers must refresh the adapter
 * themselves.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.data.DemographicAgeModel

class SelectAgeAdapter(
    var items: ArrayList<DemographicAgeModel> = ArrayList(), val onTimeClick: (item : DemographicAgeModel, position: Int, isSelect : Boolean) -> Unit ) :
    RecyclerView.Adapter<SelectAgeViewHolder>() {

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectAgeViewHolder {
         return SelectAgeViewHolder.create(parent)
     }

     override fun onBindViewHolder(holder: SelectAgeViewHolder, position: Int) {
         val item = items[position]
         // The position passed here is the one at bind time and is handed back through the
         // callback when the row is tapped.
         holder.bind(item,position,onTimeClick)
     }

     override fun getItemCount(): Int = items.size
 }
