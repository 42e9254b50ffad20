/*
 * Lists languages and tracks a single selection. All view holders share one internal listener.
 * That listener stores the tapped language, forwards it to the outer callback and redraws every
 * row so the highlight follows the tap.
 */
package com.velvemex.nkenne.fragments.languageChooser

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.util.SingleItemCallback

class LanguageChooserPageAdapter(
    private val picasso: Picasso,
    private val callback: SingleItemCallback<Language>
) :
    RecyclerView.Adapter<LanguageChooserPageViewHolder>() {

    private val itemClickListener = object : SingleItemCallback<Language> {
        override fun onItemClick(t: Language) {
            selectedLanguage = t
            callback.onItemClick(t)
            // A full refresh is needed because the previously selected row must also be rebound to
            // clear its highlight.
            notifyDataSetChanged()
        }
    }

    var items = listOf<Language>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    var selectedLanguage: Language? = null
        private set

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageChooserPageViewHolder {
        return LanguageChooserPageViewHolder.create(parent, picasso, itemClickListener)
    }

    override fun onBindViewHolder(holder: LanguageChooserPageViewHolder, position: Int) {
        val item = items[position]
        // Rows are matched by equality, so no row is highlighted until the first tap.
        holder.bind(item, item == selectedLanguage)
    }

    override fun getItemCount() = items.size


}
