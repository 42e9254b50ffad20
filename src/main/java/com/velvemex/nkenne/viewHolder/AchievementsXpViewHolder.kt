/*
 * Wraps the inflated XP row layout in a holder with no bind step, so the row shows only what its
 * layout defines.
 */
package com.velvemex.nkenne.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.R

class AchievementsXpViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {


    companion object {
        fun create(parent: ViewGroup) = AchievementsXpViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_achievements_xp_view, parent, false)
        )
    }
}
