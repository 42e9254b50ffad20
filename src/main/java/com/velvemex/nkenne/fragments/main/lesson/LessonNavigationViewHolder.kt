/*
 * Binds one row of the language list: a Picasso-loaded image, the name, a radio button and a
 * background that shows whether the row is selected. The adapter creates rows through the factory
 * and passes its own click callback. Each click reports the bound language back through that
 * callback.
 */
package com.velvemex.nkenne.fragments.main.lesson

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.util.SingleItemCallback
import android.widget.ImageView
import android.view.View

class LessonNavigationViewHolder private constructor(
    itemView: View,
    private val callback: SingleItemCallback<Language>,
    private val picasso: Picasso,
) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(language: Language, isSelected: Boolean) {
        // fit() scales the image to the view's measured size; a new request into the same view
        // replaces the older one, so a recycled row does not keep the previous image.
        picasso.load(language.path)
            .fit()
            .into(itemView.findViewById<ImageView>(R.id.single_lesson_navigation_language_image_view))
        itemView.findViewById<MaterialTextView>(R.id.single_lesson_navigation_language_text_view).text = language.name
        itemView.findViewById<MaterialRadioButton>(R.id.single_lesson_navigation_language_radio_button).isChecked = isSelected
        // The background is set on every bind, along with the radio state, because a recycled row
        // may come from one in the other state.
        val drawable = if (isSelected) {
            itemView.context.getDrawableCompat(R.drawable.medium_curve_drawable_with_secondary_stroke)
        } else {
            itemView.context.getDrawableCompat(R.drawable.medium_curve_drawable)
        }
        itemView.background = drawable

        // The listener is set again on each bind so that a click reports this row's current
        // language.
        itemView.setOnClickListener { callback.onItemClick(language) }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            callback: SingleItemCallback<Language>,
            picasso: Picasso
        ): LessonNavigationViewHolder {
            // attachToRoot is false because RecyclerView attaches the view itself; passing parent
            // still gives the layout its parameters.
            return LessonNavigationViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(
                        R.layout.single_lesson_navigation_language_view,
                        parent,
                        false
                    ),
                callback,
                picasso
            )
        }
    }
}
