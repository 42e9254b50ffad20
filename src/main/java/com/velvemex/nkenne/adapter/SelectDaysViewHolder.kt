/*
 * Renders one day-and-time row: bind turns a short day key into a localized weekday name, shows
 * the item's time text, and sends taps on the time view to the caller's callback. Instances come
 * only from create, because the constructor is private.
 */
package com.velvemex.nkenne.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.SelectedDaysModel
import com.velvemex.nkenne.databinding.ItemSelectedDaysBinding

class SelectDaysViewHolder private constructor(
    val itemViewBinding: ItemSelectedDaysBinding
) :
    RecyclerView.ViewHolder(itemViewBinding.root) {
    fun bind(
        item: SelectedDaysModel,
        position: Int,
        onTimeClick: (TextView, SelectedDaysModel, Int) -> Unit
    ) {

        // The key is lowercased before matching, so "MON" and "mon" both resolve to Monday. Any
        // other key, including one that is not three letters, falls back to the Monday string.
        val days:String= when (item.day.lowercase()) {
            "sun" -> itemViewBinding.dayTxt.context.resources.getString(R.string.sunday)
            "mon" -> itemViewBinding.dayTxt.context.resources.getString(R.string.monday)
            "tue" -> itemViewBinding.dayTxt.context.resources.getString(R.string.tuesday)
            "wed" -> itemViewBinding.dayTxt.context.resources.getString(R.string.wednesday)
            "thu" -> itemViewBinding.dayTxt.context.resources.getString(R.string.thursday)
            "fri" -> itemViewBinding.dayTxt.context.resources.getString(R.string.Friday)
            "sat" -> itemViewBinding.dayTxt.context.resources.getString(R.string.saturday)
            else -> itemViewBinding.dayTxt.context.resources.getString(R.string.monday)
        }

        itemViewBinding.dayTxt.text = days
        itemViewBinding.timeTv.text = item.time
        itemViewBinding.timeTv.setOnClickListener {
            // The callback gets the time TextView itself, the item, and the position captured when
            // the row was bound; the position is not read again when the tap happens.
            onTimeClick.invoke(itemViewBinding.timeTv, item, position)
        }
    }

    companion object {
        fun create(parent: ViewGroup): SelectDaysViewHolder {
            val layoutInflater = LayoutInflater.from(parent.context)
            // The binding is inflated without a parent view group.
            return SelectDaysViewHolder(ItemSelectedDaysBinding.inflate(layoutInflater))
        }
    }
}
