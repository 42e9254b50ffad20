/*
 * Keeps a list of (selected, lesson) pairs and shows each pair in a
 * HorizontalLessonSelectorViewHolder. A holder's click runs itemSelectableClosure, which rebuilds
 * the list with one pair replaced. It then passes every selected lesson to
 * selectedLessonCountClosure.
 */
package com.velvemex.nkenne.helper

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.MinimalLesson

class HorizontalLessonSelectorAdapter(
    private val selectedLessonCountClosure:(List<MinimalLesson>) -> Unit,
    private val picasso: Picasso
) : RecyclerView.Adapter<HorizontalLessonSelectorViewHolder>() {

    var items = listOf<Pair<Boolean,MinimalLesson>>()
        set(value) {
            field = value
            // Each assignment, the internal toggle included, rebinds every row.
            notifyDataSetChanged()
        }

    /**
     * With [(false,A),(true,B)] and a click at 0 that asks for true, the list becomes
     * [(true,A),(true,B)], the order is kept and the callback receives [A,B].
     */
    private val itemSelectableClosure:(position:Int,shouldBeSelected:Boolean) ->Unit = { position: Int, shouldBeSelected:Boolean ->
        val item = items[position]
        val mutableItems = items.toMutableList()
        val pair = Pair(shouldBeSelected,item.second)
        mutableItems.removeAt(position)
        mutableItems.add(position,pair)
        this.items = mutableItems
        selectedLessonCountClosure(mutableItems.filter { it.first }.map { it.second })
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HorizontalLessonSelectorViewHolder {
        return HorizontalLessonSelectorViewHolder.create(parent,itemSelectableClosure,picasso)
    }

    override fun onBindViewHolder(holder: HorizontalLessonSelectorViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }
}
