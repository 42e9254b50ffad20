/*
 * Shows a fixed list of badges inside one achievement message in the chat detail list. Every
 * holder it creates shares the same parent message, parent view, parent position and sender flag.
 * As a result, a click or long press on any badge is reported against that one message.
 */
package com.velvemex.nkenne.fragments.chatDetail

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Badge

internal class SingleInnerAchievementAdapter(
    private val actionHandler: ChatDetailAdapterActionHandler,
    private val picasso: Picasso,
    private val items: List<Badge>,
    private val message: Message,
    private val parentView: View,
    private val parentPosition: Int,
    private val isCurrentUser: Boolean

    ) : RecyclerView.Adapter<SingleInnerAchievementViewHolder>() {

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SingleInnerAchievementViewHolder =
        SingleInnerAchievementViewHolder.create(
            parent,
            actionHandler,
            message,
            parentView,
            parentPosition,
            picasso,
            isCurrentUser
        )

    /**
     * Passes the total count so that each holder can tell whether it is the last row.
     */
    override fun onBindViewHolder(
        holder: SingleInnerAchievementViewHolder,
        position: Int
    ) = holder.bind(items[position], itemCount)

    override fun getItemCount(): Int = items.size
}
