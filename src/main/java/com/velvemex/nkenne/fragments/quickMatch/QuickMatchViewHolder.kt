/*
 * Shows one answer option of a quick match question as a list row and reports taps to a
 * QuickMatchItemClickListener. bind sets the answer text, then compares selectedIndicies with the
 * row's adapter position to pick one of three looks: the second index gets the green correct
 * style, the first index gets the red wrong style, and every other row gets the neutral style with
 * an unchecked radio button. Once selectedIndicies is non-null, both tap handlers return early, so
 * the rows stop responding to taps.
 */
package com.velvemex.nkenne.fragments.quickMatch

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.radiobutton.MaterialRadioButton
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.QuickMatch
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.getColorCompat
import com.velvemex.nkenne.extension.getDrawableCompat
import com.velvemex.nkenne.extension.visible

class QuickMatchViewHolder private constructor(
    itemView: View,
    private val callback: QuickMatchItemClickListener
) : RecyclerView.ViewHolder(itemView) {
    companion object {
        /**
         * Inflates the row with attachToRoot false, because RecyclerView adds the view itself.
         */
        fun create(
            parent: ViewGroup,
            callback: QuickMatchItemClickListener
        ): QuickMatchViewHolder {
            return QuickMatchViewHolder(
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.single_quick_match_item_view, parent, false), callback
            )
        }
    }

    fun bind(item: QuickMatch.Option, selectedIndicies: Pair<Int, Int>?) {
        val title =
            itemView.findViewById<MaterialTextView>(R.id.single_quick_match_item_title_text_view)
        title.text = item.answer
        val soundEmoji =
            itemView.findViewById<MyCircleImageView>(R.id.single_quick_match_item_sound_emoji_image_view)
        soundEmoji.setOnClickListener {
            if (selectedIndicies != null) {
                return@setOnClickListener
            }
            callback.playAudio(item)
        }
        val radioButton =
            itemView.findViewById<MaterialRadioButton>(R.id.single_quick_match_item_radio_button)
        val doneOrErrorImageView =
            itemView.findViewById<ImageView>(R.id.single_quick_match_item_done_error_image_view)
        // Second is checked before first, so if both indices equal this position, e.g. (2, 2) at
        // row 2, the row shows the correct style.
        if (selectedIndicies != null && selectedIndicies.second == absoluteAdapterPosition) {
            itemView.background = itemView.context.getDrawableCompat(R.drawable.micro_curve_green_stroke)

            soundEmoji.borderColor = itemView.context.getColorCompat(R.color.color_other_green)
            soundEmoji.borderWidth = 17
            soundEmoji.setImageResource(R.drawable.wink_face_emoji)
            radioButton!!.gone()
            doneOrErrorImageView.setImageResource(R.drawable.green_checkmark)
            doneOrErrorImageView!!.visible()
        } else if (selectedIndicies != null && selectedIndicies.first == absoluteAdapterPosition) {
            itemView.background = itemView.context.getDrawableCompat(R.drawable.micro_curve_red_stroke)
            soundEmoji.borderColor = itemView.context.getColorCompat(R.color.color_other_red)
            soundEmoji.borderWidth = 17
            soundEmoji.setImageResource(R.drawable.sad_face)
            radioButton!!.gone()
            doneOrErrorImageView.setImageResource(R.drawable.wrong)
            doneOrErrorImageView!!.visible()
        } else {
            // The neutral branch resets every property that the other two branches change, because
            // a recycled holder may still carry a green or red look from an earlier bind.
            itemView.background = itemView.context.getDrawableCompat(R.drawable.micro_curve_drawable)
            soundEmoji.borderWidth = 0
            soundEmoji.borderColor = itemView.context.getColorCompat(android.R.color.transparent)
            soundEmoji.setImageResource(R.drawable.sound_circle_icon)
            doneOrErrorImageView!!.gone()
            radioButton!!.isChecked = false
            radioButton!!.visible()
        }
        // The listeners are set again on each bind, so they capture this item and the current
        // selectedIndicies; after notifying the callback, the handler checks this row's radio
        // button directly.
        itemView.setOnClickListener {
            if (selectedIndicies != null) {
                return@setOnClickListener
            }
            callback.onOptionSelected(item)
            radioButton!!.isChecked = true
        }
    }
}
