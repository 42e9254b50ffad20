/*
 * Shows a toggleable reason row with an optional icon. bind sets the title, icon and check mark
 * from the DemographicReasonModel. A tap flips the root's selected state, shows or hides both the
 * check mark and the icon to match it, then reports the new state to the callback. Instances come
 * only from create, which inflates the shared goal-time item layout without a parent.
 */
package com.velvemex.nkenne.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.data.DemographicReasonModel
import com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding
import com.velvemex.nkenne.extension.getDp2px

class SelectReasonViewHolder private constructor(
    val itemViewBinding: ItemMainGoalTimeBinding
) : RecyclerView.ViewHolder(itemViewBinding.root) {

    fun bind(
        item: DemographicReasonModel,
        position: Int,
        itemClick: (DemographicReasonModel, Int, Boolean) -> Unit
    ) {
        itemViewBinding.titleTxt.text = item.title
        itemViewBinding.root.isSelected = item.isChecked
        // An icon of -1 means the item has no icon
        if (item.icon != -1){
            itemViewBinding.icClock.setImageResource(item.icon)
        }else{
            itemViewBinding.icClock.visibility = View.GONE
        }
        // The check mark starts from the model's isChecked; taps change it later without updating
        // the model.
        itemViewBinding.ivChecked.visibility = if (item.isChecked) View.VISIBLE else View.GONE

        itemViewBinding.root.setOnClickListener {
            itemViewBinding.root.isSelected = !itemViewBinding.root.isSelected
            itemViewBinding.ivChecked.visibility = if (itemViewBinding.root.isSelected) View.VISIBLE else View.GONE
            // On a tap, the icon's visibility follows the selection rather than item.icon:
            // unselecting hides it and selecting shows it.
            itemViewBinding.icClock.visibility = if (itemViewBinding.root.isSelected) View.VISIBLE else View.GONE

            // The Boolean is the state after the toggle; item.isChecked is left unchanged here.
            itemClick.invoke(item,position,itemViewBinding.root.isSelected)
        }
        // On every bind, the row gets full width, a 75 dp height and a 12 dp top margin, converted
        // to pixels by getDp2px.
        itemViewBinding.root.layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            75f.getDp2px()
        ).apply {
            setMargins(0, 12.getDp2px(), 0, 0)
        }

    }

    companion object {
        fun create(
            parent: ViewGroup
        ): SelectReasonViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return SelectReasonViewHolder(
                ItemMainGoalTimeBinding.inflate(layoutInflater)
            )
        }
    }
}
