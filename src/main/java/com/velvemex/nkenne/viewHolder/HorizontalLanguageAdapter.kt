/*
 * Feeds a user's languages to the nested horizontal list. The learning language, when present,
 * comes first and the native ones follow. Each position is bound with a flag saying whether a
 * learning language leads.
 */
package com.velvemex.nkenne.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Language

internal class HorizontalLanguageAdapter(
    private val picasso: Picasso,
    private val learningLanguage: Language?,
    nativeLanguages: List<Language>
) : RecyclerView.Adapter<InnerHorizontalLanguageViewHolder>() {

    private val items = ArrayList<Language>()

    init {
        if (learningLanguage != null)
            items.add(learningLanguage)
        items.addAll(nativeLanguages)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ) = InnerHorizontalLanguageViewHolder
        .create(parent, picasso)


    override fun onBindViewHolder(
        holder: InnerHorizontalLanguageViewHolder,
        position: Int
    ) = holder.bind(items[position], learningLanguage != null)


    override fun getItemCount() = items.size
}
