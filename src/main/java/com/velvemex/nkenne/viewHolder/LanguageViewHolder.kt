/*
 * Renders one row of a language picker in a RecyclerView: the flag image loaded through the
 * supplied Picasso, the language name, and either a selection circle or a coming-soon image
 * depending on availability. Rows are built by create, which inflates the layout without attaching
 * it to the parent. bind then fills the row and reports taps as the language paired with the
 * position passed in.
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
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.util.SingleItemCallback

class LanguageViewHolder private constructor(
  itemView: View,
  private val itemClickListener: SingleItemCallback<Pair<Language, Int>>,
  private val picasso: Picasso,
) :
  RecyclerView.ViewHolder(itemView) {

  fun bind(
    language: Language,
    isSelected: Boolean,
    position: Int,
  ) {
    picasso.load(language.path)
      .fit()
      .into(itemView.findViewById<ImageView>(R.id.single_language_selection_view_flag_image_view))
    itemView.findViewById<MaterialTextView>(R.id.single_language_selection_view_flag_name_text_view).text =
      language.name
    val selectionIndicatorImageView =
      itemView.findViewById<MyCircleImageView>(R.id.single_language_selection_view_flag_selection_image_view)
    val comingSoonImageView =
      itemView.findViewById<ImageView>(R.id.single_language_selection_view_coming_soon_image_view)
    selectionIndicatorImageView.visible(language.isAvailable)
    comingSoonImageView.visible(!language.isAvailable)
    // The circle is filled with the on-surface colour when selected and the surface colour
    // otherwise, so rebinding a recycled row clears an earlier selection.
    selectionIndicatorImageView.fillColor =
      if (isSelected) itemView.context.getColorCompat(R.color.color_on_surface) else itemView.context.getColorCompat(
        R.color.color_surface
      )
    itemView.setOnClickListener {
      // Taps on coming-soon languages are ignored. The reported position is the one given to bind,
      // not read from the adapter at click time.
      if (language.isAvailable) itemClickListener.onItemClick(language to position)
    }
  }

  companion object {
    fun create(
      parent: ViewGroup,
      itemClickListener: SingleItemCallback<Pair<Language, Int>>,
      picasso: Picasso,
    ): LanguageViewHolder {
      val view: View = LayoutInflater.from(parent.context)
        .inflate(R.layout.single_language_selection_view, parent, false)
      return LanguageViewHolder(view, itemClickListener, picasso)
    }
  }
}
