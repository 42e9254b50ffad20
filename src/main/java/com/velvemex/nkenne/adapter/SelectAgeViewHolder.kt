/*
 * Draws one age choice with its check mark. The row starts from item.isChecked, but a tap flips
 * only the view's selected state and its check mark. It then reports the item, its bound position
 * and the new state through the callback, so keeping the item's own flag up to date is left to the
 * callback.
 */
package com.velvemex.nkenne.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.data.DemographicAgeModel
import com.velvemex.nkenne.databinding.ItemMainGoalTimeBinding
import com.velvemex.nkenne.extension.getDp2px

class SelectAgeViewHolder private constructor(val itemViewBinding : ItemMainGoalTimeBinding): RecyclerView.ViewHolder(itemViewBinding.root) {

    fun bind(item : DemographicAgeModel, position: Int,  itemClick : ( item : DemographicAgeModel, position: Int,  isSelect : Boolean) -> Unit) {

        itemViewBinding.apply {
            titleTxt.text = item.title
            // Each bind resets selection from the model, so a recycled row loses any toggle that
            // was not written back to the item.
            root.isSelected = item.isChecked

            icClock.visibility = View.GONE

            ivChecked.visibility = if(item.isChecked) View.VISIBLE else View.GONE
            root.setOnClickListener {
                // Toggles from the view's current state, not from item.isChecked, so repeated taps
                // alternate true and false.
                root.isSelected =  !root.isSelected
                ivChecked.visibility = if (root.isSelected) View.VISIBLE else View.GONE
                itemClick.invoke(item, position, root.isSelected)
            }

            // The binding is inflated without a parent, so the root has no layout params from its
            // XML. Here it is given full width, a 75dp height and a 12dp top margin on every bind.
            root.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 75f.getDp2px())
                .apply {
                    setMargins(0, 12.getDp2px(), 0,  0)
                }
        }
    }

    companion object {
        fun create(parent : ViewGroup) : SelectAgeViewHolder {
            return SelectAgeViewHolder(
                ItemMainGoalTimeBinding.inflate(
                    LayoutInflater.from(parent.context)
                )
            )
        }
    }
}
