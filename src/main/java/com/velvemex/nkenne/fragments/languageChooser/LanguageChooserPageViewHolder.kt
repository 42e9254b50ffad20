/*
 * Shows one language as a selectable card in a RecyclerView list. create inflates the row layout,
 * and bind then fills in the image, title and subtitle. Depending on availability, bind shows
 * either the coming-soon badge or the radio button. The selected row gets a stroked background and
 * a checked radio, and taps go to the shared callback, which leaves the meaning of selection to
 * its owner.
 */
package com.velvemex.nkenne.fragments.languageChooser

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.util.SingleItemCallback

class LanguageChooserPageViewHolder private constructor(
    itemView: View,
    private val callback: SingleItemCallback<Language>,
    private val picasso: Picasso
) :
    RecyclerView.ViewHolder(itemView) {

    fun bind(language: Language, isSelected: Boolean) {
        itemView.run {
            // fit() scales the image to the ImageView's measured size, so Picasso waits until the
            // view has been laid out before loading.
            picasso.load(language.path).fit()
                .into(findViewById<ImageView>(R.id.single_language_chooser_page_image_view))
            findViewById<MaterialTextView>(R.id.single_language_chooser_page_title_text_view).text =
                language.name
            findViewById<MaterialTextView>(R.id.single_language_chooser_page_subtitle_text_view).text =
                language.subTitle
            findViewById<ImageView>(R.id.single_language_chooser_page_coming_soon_image_view).visible(
                !language.isAvailable
            )
            findViewById<MaterialRadioButton>(R.id.single_language_chooser_page_selection_radio).apply {
                visible(language.isAvailable)
                // Checked state and background are set on every bind in both branches, because a
                // recycled view may still show the previous row's state.
                this.isChecked = isSelected
            }
            background = if (isSelected) {
                context.getDrawableCompat(R.drawable.normal_curve_drawable_with_secondary_stroke)
            } else {
                context.getDrawableCompat(R.drawable.normal_curve_drawable)
            }

            // Only languages that are already available can be picked.
            setOnClickListener {
                // Each bind replaces the previous listener, so the captured language always
                // matches the row's current item.
                if (language.isAvailable) callback.onItemClick(language)
            }
        }
    }


    companion object {
        fun create(
            parent: ViewGroup,
            picasso: Picasso,
            callback: SingleItemCallback<Language>
        ): LanguageChooserPageViewHolder {
            // attachToRoot is false because RecyclerView attaches item views itself, while passing
            // parent still lets the XML layout params apply.
            val view =
                LayoutInflater.from(parent.context).inflate(
                    R.layout.single_language_chooser_page_view,
                    parent,
                    false
                )
            return LanguageChooserPageViewHolder(view, callback, picasso)
        }
    }
}
