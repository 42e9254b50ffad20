/*
 * Binds one skill to a row inflated from single_skill_view. create inflates the layout against the
 * parent without attaching it. bind loads the icon through the shared Picasso instance, sets the
 * title and forwards row clicks to the callback.
 */
package com.velvemex.nkenne.fragments.skills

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

class SkillsViewHolder private constructor(itemView: View,private val picasso: Picasso, private val callback: SingleItemCallback<Skill>) : RecyclerView.ViewHolder(itemView) {

    fun bind(item:Skill){

        val imageView:ImageView = itemView.findViewById(R.id.single_skill_view_image_view)

        picasso.load(item.iconPath).into(imageView)

        itemView.findViewById<MaterialTextView>(R.id.single_skill_view_title_text_view).text = item.name

        // Each bind sets a new listener that replaces the old one, so a recycled row reports the
        // item it was most recently bound to.
        itemView.setOnClickListener {
            callback.onItemClick(item)
        }

    }

    companion object {
        fun create(parent: ViewGroup,picasso: Picasso, callback: SingleItemCallback<Skill>): SkillsViewHolder {
            val inflater = LayoutInflater.from(parent.context)
            val view = inflater.inflate(R.layout.single_skill_view,parent, false)
            return  SkillsViewHolder(view,picasso,callback)
        }
    }



}
