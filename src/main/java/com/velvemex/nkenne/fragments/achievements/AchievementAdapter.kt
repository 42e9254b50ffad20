/*
 * Feeds a RecyclerView with Badge rows and binds each row with whether its badgeName is in
 * myAchievementNames. Only assigning items triggers a full redraw, so set myAchievementNames first
 * or the rows will not pick up the new names.
 */
package com.velvemex.nkenne.fragments.achievements

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.util.SingleItemCallback

class AchievementAdapter(
    private val picasso: Picasso,
    private val singleItemCallback: SingleItemCallback<Badge>
) : RecyclerView.Adapter<AchievementViewHolder>() {
    var items = listOf<Badge>()
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    var myAchievementNames = listOf<String>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AchievementViewHolder {
        return AchievementViewHolder.create(parent, singleItemCallback, picasso)
    }

    override fun onBindViewHolder(holder: AchievementViewHolder, position: Int) {
        // Non-recyclable holders are never reused for another position, so a holder whose image
        // load started in bind is not handed a different badge.
        holder.setIsRecyclable(false)
        val achievement = items[position]
        holder.bind(achievement, achievement.badgeName in myAchievementNames)
    }

    override fun getItemCount(): Int = items.size
}
