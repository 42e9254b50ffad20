/*
 * Displays one skill as an icon and a title, and reports taps on the row through the supplied
 * SingleItemCallback. Instances come only from create, which inflates the skill layout, and bind
 * must run for each position to load the icon with Picasso and attach the listener.
 */
package com.velvemex.nkenne.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Skill
import com.velvemex.nkenne.util.SingleItemCallback

@Suppress("RedundantNullableReturnType", "ArrayInDataClass")
class SkillViewHolder private constructor(item: View,
                                          private val picasso: Picasso,
                                          private val callback: SingleItemCallback<Skill>) : RecyclerView.ViewHolder(item) {
    fun bind(item: Skill) {
        val skillImage: ImageView = itemView.findViewById(R.id.single_lesson_skill_view_image_view)
        picasso.load(item.iconPath).into(skillImage)
        itemView.findViewById<MaterialTextView>(R.id.single_lesson_skill_view_title_text_view).text = item.name
        // The listener is replaced on every bind, so a reused view reports the skill it currently
        // shows rather than the one it was first bound to.
        itemView.setOnClickListener { callback.onItemClick(item) }
    }

    companion object {
        fun create(parent: ViewGroup, picasso: Picasso, callback: SingleItemCallback<Skill>): SkillViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.single_lesson_skill_view, parent, false)
            return SkillViewHolder(view, picasso, callback)
        }
    }


}
