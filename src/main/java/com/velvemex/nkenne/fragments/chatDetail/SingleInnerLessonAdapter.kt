/*
 * Supplies one row per lesson attached to a single chat message. Every row gets the same message,
 * parent view, parent position and sender flag, so presses on any lesson act on the enclosing
 * message. Rows are built through the view holder's factory and bound with the list size so each
 * row can tell whether it is last.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.MinimalLesson

class SingleInnerLessonAdapter(
    private val lessons: List<MinimalLesson>,
    private val parentView: View,
    private val parentPosition: Int,
    private val actionHandler: ChatDetailAdapterActionHandler,
    private val message: Message,
    private val picasso: Picasso,
    private val isCurrentUser: Boolean
) : RecyclerView.Adapter<SingleInnerLessonViewHolder>() {
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SingleInnerLessonViewHolder =
        SingleInnerLessonViewHolder.create(
            parent = parent,
            actionHandler = actionHandler,
            message = message,
            parentView = parentView,
            parentPosition = parentPosition,
            picasso = picasso,
            isCurrentUser = isCurrentUser
        )

    /**
     * itemCount equals lessons.size, so with 3 lessons the row at position 2 sees 3 == 2 + 1 and
     * hides its divider.
     */
    override fun onBindViewHolder(holder: SingleInnerLessonViewHolder, position: Int) =
        holder.bind(lesson = lessons[position], itemCount = itemCount)

    override fun getItemCount(): Int = lessons.size
}
