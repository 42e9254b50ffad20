/*
 * Binds one language row in a horizontal list: a flag image loaded by Picasso, the language name,
 * and a subtitle that reads learn or native. The holder is built only through create, which
 * supplies the shared Picasso instance.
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
import com.velvemex.nkenne.data.Language

class HorizontalLanguageViewHolder private constructor(
    itemView: View,
    private val picasso: Picasso
) : RecyclerView.ViewHolder(itemView) {

    fun bind(language: Language, isHaveLearning: Boolean) {
        picasso.load(language.path).fit()
            .into(itemView.findViewById<ImageView>(R.id.single_language_horizontal_view_image_view))
        itemView.findViewById<MaterialTextView>(R.id.single_language_horizontal_view_title_text_view).text =
            language.name
        itemView.findViewById<MaterialTextView>(R.id.single_language_horizontal_view_subtitle_text_view).text =
            if (isHaveLearning && absoluteAdapterPosition == 0)
                itemView.context.getString(R.string.learn)
            else itemView.context.getString(R.string.native_)
    }

    companion object {
        fun create(
            parent: ViewGroup,
            picasso: Picasso
        ) = HorizontalLanguageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_language_horizontal_view, parent, false),
            picasso
        )
    }
}
