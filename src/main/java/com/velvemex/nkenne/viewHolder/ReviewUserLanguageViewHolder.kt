/*
 * Shows one language row with a flag image, a name and a subtitle marking it as learned or native.
 * Rows are built through create, which inflates the item layout, and bind fills them again on each
 * reuse.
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

@Suppress("RedundantNullableReturnType", "ArrayInDataClass")
internal class ReviewUserLanguageViewHolder private constructor(itemView: View, private val picasso: Picasso) : RecyclerView.ViewHolder(itemView) {
    fun bind(language: Language, isHaveLearning: Boolean) {
        // fit() scales the flag to the ImageView's measured bounds.
        picasso.load(language.path)
            .fit()
            .into(itemView.findViewById<ImageView>(R.id.single_review_user_language_item_flag_image_view))
        itemView.findViewById<MaterialTextView>(R.id.single_review_user_language_item_title_text_view).text = language.name
        // Only adapter position 0 gets the learn string, and only when isHaveLearning is true,
        // which matches the adapter putting the learning language first; e.g. a learning language
        // plus two native ones reads learn, native, native.
        itemView.findViewById<MaterialTextView>(R.id.single_review_user_language_item_subtitle_text_view).text =
            if (isHaveLearning && absoluteAdapterPosition == 0) itemView.context.getString(R.string.learn) else itemView.context.getString(R.string.native_)
    }

    companion object {
        fun create(parent: ViewGroup, picasso: Picasso): ReviewUserLanguageViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.single_review_user_language_item_view, parent, false)
            return ReviewUserLanguageViewHolder(view, picasso)
        }
    }

}
