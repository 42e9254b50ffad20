/*
 * Feeds quick-match options to a list, giving each row its option, the shared click callback and
 * the current selection pair. Replacing the options clears that pair, and every change redraws all
 * rows.
 */
package com.velvemex.nkenne.fragments.quickMatch

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.data.QuickMatch

class QuickMatchAdapter(
    private val callback: QuickMatchItemClickListener,
) : RecyclerView.Adapter<QuickMatchViewHolder>() {
    var items: List<QuickMatch.Option> = listOf()
        set(value) {
            field = value
            updateIndicies = null
            notifyDataSetChanged()
        }

    /**
     * Null until a selection arrives, so freshly loaded options are bound with no marked pair.
     */
    private var updateIndicies: Pair<Int, Int>? = null
    fun updateIndicies(selectedIndicies: Pair<Int, Int>) {
        updateIndicies = selectedIndicies
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): QuickMatchViewHolder =
        QuickMatchViewHolder.create(parent, callback)

    override fun onBindViewHolder(holder: QuickMatchViewHolder, position: Int) {
        holder.bind(items[position], updateIndicies)
    }

    override fun getItemCount() = items.size
}
