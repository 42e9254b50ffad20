/*
 * Binds one language chip in the nested language list of a user card. create inflates the chip
 * layout with the shared Picasso instance. bind, called from HorizontalLanguageAdapter, sets the
 * flag, the name and a learn or native subtitle.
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

internal class InnerHorizontalLanguageViewHolder private constructor(
    itemView: View,
    private val picasso: Picasso
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        fun create(parent: ViewGroup, picasso: Picasso) =
            InnerHorizontalLanguageViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.single_all_community_user_feed_langauge_view,
                        parent,
                        false
                    ),
                picasso
            )
    }

    fun bind(language: Language, isHaveLearning: Boolean) {
        // fit() waits until the flag view is measured, then scales the image to its size.
        picasso.load(language.path).fit()
            .into(itemView.findViewById<ImageView>(R.id.single_all_community_user_feed_language_view_flag_image_view))
        itemView.findViewById<MaterialTextView>(R.id.single_all_community_user_feed_language_view_title_text_view).text =
            language.name
        itemView.findViewById<MaterialTextView>(R.id.single_all_community_user_feed_language_view_subtitle_text_view).text =
            if (isHaveLearning && absoluteAdapterPosition == 0)
                itemView.context.getString(R.string.learn)
            else itemView.context.getString(R.string.native_)
    }

}
