/*
 * Shows a list of Skill rows in a RecyclerView. Each holder comes from SkillViewHolder.create with
 * the shared Picasso and callback, and each row is bound to the skill at its position.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.util.SingleItemCallback
import com.velvemex.nkenne.viewHolder.SkillViewHolder

class SkillAdapter(
    private val picasso: Picasso,
    private val callback: SingleItemCallback<Skill>
) : RecyclerView.Adapter<SkillViewHolder>() {
    var items = emptyList<Skill>()
        set(value) {
            // Replacing the list redraws every row through notifyDataSetChanged, with no per-item
            // diffing, so any new list can be assigned safely.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillViewHolder {
        return SkillViewHolder.create(parent, picasso, callback)
    }

    override fun onBindViewHolder(holder: SkillViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
