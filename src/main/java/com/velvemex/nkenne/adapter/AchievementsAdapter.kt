/*
 * Shows a user's badges in a RecyclerView. Each view type code picks its view holder, and
 * assigning items redraws the whole list.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.data.Badge
import com.velvemex.nkenne.viewHolder.AchievementsBadgeViewHolder
import com.velvemex.nkenne.viewHolder.AchievementsXpViewHolder

internal const val PROGRESS_VIEW_TYPE = 1

internal const val BADGE_VIEW_TYPE = 2

class AchievementsAdapter: RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * The setter calls notifyDataSetChanged, so every visible row rebinds on each assignment.
     */
    var items: List<Badge> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            PROGRESS_VIEW_TYPE -> AchievementsXpViewHolder.create(parent)
            BADGE_VIEW_TYPE -> AchievementsBadgeViewHolder.create(parent)
            else -> throw IllegalArgumentException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only badge rows receive data here, and any other holder is left as created.
        when (getItemViewType(position)) {
            BADGE_VIEW_TYPE -> (holder as AchievementsBadgeViewHolder).bind(items[position])
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * Every position reports the badge type, so each holder is created and cast as a badge view
     * holder.
     */
    override fun getItemViewType(position: Int): Int {
        return BADGE_VIEW_TYPE
    }
}
