/*
 * Shows day names from a string array, one row each, and passes the click callback and row index
 * to each holder on bind. Replacing items sends no notify.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class SelectDaysAdapter(
    var items: Array<String> = emptyArray(), val onTimeClick: (item : Int, position: String, isSelect : Boolean) -> Unit ) :
    RecyclerView.Adapter<SelectedDaysViewHolder>() {

     override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectedDaysViewHolder {
         return SelectedDaysViewHolder.create(parent)
     }

     override fun onBindViewHolder(holder: SelectedDaysViewHolder, position: Int) {
         val item = items[position]
         holder.bind(item,position,onTimeClick)
     }

     override fun getItemCount(): Int = items.size

    companion object{
        /**
         * Kept in the companion object, so one list is shared by every instance of this adapter
         * and outlives any single one.
         */
        var selectedItems = arrayListOf<String>()
    }
 }
