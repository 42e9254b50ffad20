/*
 * Shows badges in a RecyclerView, each paired with a selected flag. View holders get a callback
 * that swaps in the new flag at its position, reassigns items so the list redraws, and reports
 * every selected badge to the owner's closure.
 */
package com.velvemex.nkenne.helper

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Badge

class HorizontalAchievementSelectorAdapter(
    private val selectedAchievementCountClosure: (List<Badge>) -> Unit,
    private val picasso: Picasso
) : RecyclerView.Adapter<HorizontalAchievementSelectorViewHolder>() {
    /**
     * For example, with items [(false,A),(true,B)], calling (0,true) gives [(true,A),(true,B)] and
     * reports [A,B].
     */
    private val itemSelectableClosure: (Int, Boolean) -> Unit = { position, shouldSelect ->
        val item = shouldSelect to items[position].second
        val itemList = items.toMutableList().apply {
            removeAt(position)
            add(position, item)
        }

        items = itemList
        selectedAchievementCountClosure(
            itemList.filter { it.first }.map { it.second }
        )
    }

    var items: List<Pair<Boolean, Badge>> = emptyList()
        set(value) {
            field = value
            // Every assignment, including each selection toggle, rebinds the whole list.
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = HorizontalAchievementSelectorViewHolder.create(
        parent = parent,
        selectableClosure = itemSelectableClosure,
        picasso = picasso
    )

    override fun onBindViewHolder(holder: HorizontalAchievementSelectorViewHolder, position: Int) {
        holder.bind(items[position])
    }


    override fun getItemCount() = items.size

}
