/*
 * Feeds a list of lessons to a RecyclerView: each row's holder is built by
 * InnerLessonViewHolder.create with the shared handler and Picasso, then bound to the lesson at
 * its position.
 */
package com.velvemex.nkenne.fragments.main.lesson.innerLesson

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Lesson

class InnerLessonAdapter(
    private val actionHandler: InnerLessonAdapterActionHandler,
    private val picasso: Picasso,
) : RecyclerView.Adapter<InnerLessonViewHolder>() {
    /**
     * Replacing the list redraws every row, because no per-item change is worked out.
     */
    var items: List<Lesson> = listOf()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): InnerLessonViewHolder = InnerLessonViewHolder.create(parent, actionHandler, picasso)

    override fun onBindViewHolder(
        holder: InnerLessonViewHolder,
        position: Int
    ) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.count()
}
