/*
 * Shows one SoundTable row: the letter and translation text, the word with spans colored dark
 * blue, and a sound icon whose tap passes the row to the callback. Instances can only come from
 * create, because the constructor is private. create inflates the row layout and stores the
 * callback that every later bind uses.
 */
package com.velvemex.nkenne.fragments.soundTable

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.SoundTable
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.util.SingleItemCallback

class SoundTableViewHolder private constructor(
  itemView: View,
  private val callback: SingleItemCallback<SoundTable>
)  : RecyclerView.ViewHolder(itemView) {

  fun bind(item: SoundTable) {
    // Each bind looks up the views again and overwrites every field, so a recycled holder shows no
    // text from its previous row.
    with(itemView) {
      val darkBlue = context.getColorCompat(R.color.dark_blue_color)
      val languageAlphabetTextView: MaterialTextView = findViewById(R.id.single_sound_table_item_language_alphabet_text_view)
      languageAlphabetTextView.text = item.letter
      val languageCharacterTextView: MaterialTextView = findViewById(R.id.single_sound_table_item_language_character_text_view)
      // The SPANNABLE buffer type keeps the spans built with the dark blue color.
      languageCharacterTextView.setText(item.getWordSpannable(darkBlue), TextView.BufferType.SPANNABLE)
      val translationAlphabetTextView: MaterialTextView = findViewById(R.id.single_sound_table_item_translation_alphabet_text_view)
      translationAlphabetTextView.text = item.translation
      val translationCharacterTextView: MaterialTextView = findViewById(R.id.single_sound_table_item_translation_character_text_view)
      translationCharacterTextView.text = item.translationWord
      val soundImageView: ImageView = findViewById(R.id.single_sound_table_item_sound_image_view)
      // The listener is replaced on every bind and captures this item, so a tap reports the row
      // currently shown rather than an earlier one.
      soundImageView.setOnClickListener { callback.onItemClick(item) }
    }
  }

  companion object {
    fun create(
      parent: ViewGroup,
      callback: SingleItemCallback<SoundTable>
    ): SoundTableViewHolder {
      val view = LayoutInflater.from(parent.context)
        .inflate(R.layout.single_sound_table_item_layout, parent, false)
      return SoundTableViewHolder(view,callback)
    }
  }
}
