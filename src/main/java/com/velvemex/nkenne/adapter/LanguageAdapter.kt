/*
 * Language picker adapter that keeps its own selection list. The list starts from the
 * constructor's initial selection, and row clicks update it before the full selection is reported
 * to the listener.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Language
import com.velvemex.nkenne.util.SingleItemCallback
import com.velvemex.nkenne.viewHolder.LanguageViewHolder

class LanguageAdapter(
    private val picasso: Picasso,
    private val isSingleSelection: Boolean,
    private val onItemSelection: SingleItemCallback<List<Language>>,
    initialSelectedLanguages: List<Language> = emptyList()
) : RecyclerView.Adapter<LanguageViewHolder>() {

    private val mSelectedLanguages = mutableListOf<Language>()

    /**
     * Row click handler passed to every view holder, carrying the clicked language and its adapter
     * position.
     */
    private val callback = object : SingleItemCallback<Pair<Language, Int>> {
        override fun onItemClick(t: Pair<Language, Int>) {
            if (isSingleSelection) {
                // In single mode, clicking the already selected language changes nothing and does
                // not notify the listener.
                if (mSelectedLanguages.contains(t.first)) {
                    return
                }
                mSelectedLanguages.clear()
                mSelectedLanguages.add(t.first)
                // A full refresh is needed because the previously selected row may be anywhere in
                // the list.
                notifyDataSetChanged()
            } else {
                // In multi mode a click toggles membership, matched by Language equality, so only
                // the clicked row is redrawn.
                if (mSelectedLanguages.contains(t.first)) {
                    mSelectedLanguages.remove(t.first)
                } else {
                    mSelectedLanguages.add(t.first)
                }
                notifyItemChanged(t.second)
            }
            // The listener gets a snapshot copy, so later clicks don't change lists it already
            // received.
            onItemSelection.onItemClick(mSelectedLanguages.toList())
        }

    }

    var items: List<Language> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Returns the backing list itself, so it reflects later clicks.
     */
    val selectedLanguages: List<Language>
        get() = mSelectedLanguages

    init {
        // The initial selection is not reported to onItemSelection.
        mSelectedLanguages.addAll(initialSelectedLanguages)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        return LanguageViewHolder.create(parent, callback, picasso)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = items[position]
        holder.bind(
            language,
            mSelectedLanguages.contains(language),
            position
        )
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
