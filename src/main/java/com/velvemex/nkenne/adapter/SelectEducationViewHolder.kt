/*
 * Shows a toggleable row for a DemographicAgeModel. bind sets the title and hides the clock icon,
 * then copies isChecked into both the root's selected state and the check mark. A tap flips that
 * selected state and reports the new value to the callback. The model's isChecked is not written
 * here.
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

class SelectEducationViewHolder private constructor(
    val itemViewBinding: ItemMainGoalTimeBinding
) : RecyclerView.ViewHolder(itemViewBinding.root) {

    fun bind(
        item: DemographicAgeModel,
        position: Int,
        itemClick: (DemographicAgeModel, Int, Boolean) -> Unit
    ) {
        itemViewBinding.titleTxt.text = item.title
        itemViewBinding.root.isSelected = item.isChecked

        itemViewBinding.icClock.visibility = View.GONE
        itemViewBinding.ivChecked.visibility = if (item.isChecked) View.VISIBLE else View.GONE

        itemViewBinding.root.setOnClickListener {
            // Only the view state is toggled. The Boolean passed on is the state after the toggle:
            // a row bound unchecked reports true on its first tap.
            itemViewBinding.root.isSelected = !itemViewBinding.root.isSelected
            itemViewBinding.ivChecked.visibility =
                if (itemViewBinding.root.isSelected) View.VISIBLE else View.GONE

            itemClick.invoke(item, position, itemViewBinding.root.isSelected)
        }

        // The layout params are replaced on every bind with full width, a 75 dp height and a 12 dp
        // top margin, each converted to pixels by getDp2px.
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
        ): SelectEducationViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            return SelectEducationViewHolder(
                ItemMainGoalTimeBinding.inflate(layoutInflater)
            )
        }
    }
}
