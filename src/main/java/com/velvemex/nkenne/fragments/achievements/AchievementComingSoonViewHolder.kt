/*
 * Builds placeholder rows by inflating single_achievement_coming_item_view without attaching it to
 * the parent, leaving RecyclerView to add it. The private constructor makes create the only way to
 * get a holder.
 */
package com.velvemex.nkenne.fragments.achievements

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.R

class AchievementComingSoonViewHolder private constructor(view: View) :
    RecyclerView.ViewHolder(view) {
    companion object {
        fun create(parent: ViewGroup): AchievementComingSoonViewHolder {
            val view =
                LayoutInflater.from(parent.context)
                    .inflate(R.layout.single_achievement_coming_item_view, parent, false)
            return AchievementComingSoonViewHolder(view)
        }
    }
}
