/*
 * Binds one quick-match item to a list row: a sound icon that reports the item through the
 * callback, the question as the title, and the translation as a subtitle shown only when
 * requested. Rows can only be made through create, because the constructor is private.
 */
package com.velvemex.nkenne.fragments.skillDetail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.QuickMatch
import com.velvemex.nkenne.extension.visible
import com.velvemex.nkenne.util.SingleItemCallback

class SkillDetailViewHolder private constructor(
    itemView: View,
    private val callback: SingleItemCallback<QuickMatch>
) : RecyclerView.ViewHolder(itemView) {

    /**
     * This runs on every rebind, so the click listener is replaced each time and reports the item
     * the row currently shows.
     */
    fun bind(item: QuickMatch, isShowSubtitle: Boolean): Unit = with(itemView) {
        findViewById<ImageView>(R.id.single_skill_detail_item_sound_image_view).setOnClickListener {
            callback.onItemClick(item)
        }
        findViewById<MaterialTextView>(R.id.single_skill_detail_item_title_text_view).text =
            item.question
        findViewById<MaterialTextView>(R.id.single_skill_detail_item_subtitle_text_view).apply {
            text = item.translation
            visible(isShowSubtitle)
        }
    }

    companion object {
        /**
         * Inflates with attachToRoot false, leaving the RecyclerView to attach the row itself.
         */
        fun create(
            parent: ViewGroup,
            callback: SingleItemCallback<QuickMatch>
        ) = SkillDetailViewHolder(
            itemView = LayoutInflater.from(parent.context).inflate(
                R.layout.single_skill_detail_item_view,
                parent,
                false
            ),
            callback = callback
        )
    }
}
