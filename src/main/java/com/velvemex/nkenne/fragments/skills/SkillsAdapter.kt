/*
 * Shows a fixed list of Skill items in a RecyclerView, building every row holder with the same
 * Picasso instance and click callback and binding it to the skill at its position.
 */
package com.velvemex.nkenne.fragments.skills

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.util.SingleItemCallback

class SkillsAdapter(

    private val items: List<Skill>,

    private val picasso: Picasso,

    private val callback: SingleItemCallback<Skill>

) : RecyclerView.Adapter<SkillsViewHolder>() {

    /**
     * Every row uses one layout, so viewType is ignored here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SkillsViewHolder {

        return SkillsViewHolder.create(parent = parent, picasso = picasso, callback = callback)
    }

    override fun onBindViewHolder(holder: SkillsViewHolder, position: Int) {

        holder.bind(items[position])
    }

    override fun getItemCount(): Int {

        return items.size
    }
}
