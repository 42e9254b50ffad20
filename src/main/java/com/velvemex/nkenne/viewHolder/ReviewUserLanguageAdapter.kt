/*
 * Feeds a reviewer's languages into a nested list. The learning language goes first when it is
 * present, followed by the native languages, and ReviewUserLanguageViewHolder draws each row.
 */
package com.velvemex.nkenne.viewHolder

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Language

internal class ReviewUserLanguageAdapter(private val picasso: Picasso, private val learningLanguage: Language?, nativeLanguages: List<Language>) : RecyclerView.Adapter<ReviewUserLanguageViewHolder>() {
    private val items: MutableList<Language> = ArrayList()

    init {
        learningLanguage?.let { items.add(it) }
        items.addAll(nativeLanguages)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewUserLanguageViewHolder {
        return ReviewUserLanguageViewHolder.create(parent, picasso)
    }

    override fun onBindViewHolder(holder: ReviewUserLanguageViewHolder, position: Int) {
        // The flag tells the holder that position 0 holds the learning language. With a null
        // learningLanguage, every row is labelled native.
        holder.bind(items[position], learningLanguage != null)
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
