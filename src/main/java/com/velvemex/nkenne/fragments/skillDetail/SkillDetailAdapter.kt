/*
 * Shows a list of QuickMatch items in a RecyclerView, creating each row through
 * SkillDetailViewHolder.create with the shared click callback and binding it with the current
 * subtitle flag. Replacing items or flipping isShowSubtitle redraws every row, since both setters
 * call notifyDataSetChanged after storing the new value.
 */
package com.velvemex.nkenne.fragments.skillDetail

import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvemex.nkenne.data.QuickMatch
import com.velvemex.nkenne.util.SingleItemCallback

class SkillDetailAdapter(
    private val callback: SingleItemCallback<QuickMatch>,
) : RecyclerView.Adapter<SkillDetailViewHolder>() {

    var items: List<QuickMatch> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var isShowSubtitle: Boolean = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillDetailViewHolder {
        return SkillDetailViewHolder.create(parent, callback)
    }

    override fun onBindViewHolder(holder: SkillDetailViewHolder, position: Int) {
        holder.bind(items[position], isShowSubtitle)
    }

    override fun getItemCount(): Int = items.size
}
