/*
 * Horizontal language list, fixed at construction, with the learning language, when given, ahead
 * of the native languages.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.viewHolder.HorizontalLanguageViewHolder

class HorizontalLanguageAdapter(
    private val picasso: Picasso,
    private val learningLanguage: Language?,
    nativeLanguages: List<Language>
) : RecyclerView.Adapter<HorizontalLanguageViewHolder>() {

    private val items = mutableListOf<Language>()

    /**
     * For example, a learning language X with natives [A, B] gives items [X, A, B]; without X it
     * gives [A, B].
     */
    init {
        if (learningLanguage != null) {
            items.add(learningLanguage)
        }
        items.addAll(nativeLanguages)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): HorizontalLanguageViewHolder {
        return HorizontalLanguageViewHolder.create(parent, picasso)
    }

    override fun onBindViewHolder(holder: HorizontalLanguageViewHolder, position: Int) {
        // The flag says whether a learning language exists at all, so every row, not only the
        // first, gets the same value.
        holder.bind(items[position], learningLanguage != null)
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
