/*
 * Binds one Language to a row view. Picasso loads the image from language.path into the logo view,
 * the title shows the language's name, and tapping the delete icon passes that language to the
 * shared callback. Rows are built only through create, which inflates the row layout.
 */
package com.velvemex.nkenne.fragments.editProfile

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.util.SingleItemCallback

internal class NativeLanguageViewHolder private constructor(
    itemView: View,
    private val singleItemCallback: SingleItemCallback<Language>,
    private val picasso: Picasso
) : RecyclerView.ViewHolder(itemView) {
    fun bind(language: Language) {
        // fit() scales the image to the target view's measured size, so the load waits until that
        // view has been laid out.
        picasso
            .load(language.path)
            .fit()
            .into(itemView.findViewById<ImageView>(R.id.custom_native_language_item_logo_image_view))

        itemView.findViewById<MaterialTextView>(R.id.custom_native_language_item_title_text_view).text = language.name
        // The listener is replaced on every bind, so a recycled row reports the language it
        // currently shows and not one it showed earlier.
        itemView.findViewById<ImageView>(R.id.custom_native_language_item_delete_image_view).setOnClickListener {
            singleItemCallback.onItemClick(language)
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot set to false because RecyclerView attaches the row itself,
         * while passing parent still lets the layout's params be resolved.
         */
        fun create(
            parent: ViewGroup,
            singleItemCallback: SingleItemCallback<Language>,
            picasso: Picasso
        ): NativeLanguageViewHolder = NativeLanguageViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_native_language_item_view, parent, false),
            singleItemCallback,
            picasso
        )
    }
}
