/*
 * Shows exactly eight placeholder rows, each inflated by AchievementComingSoonViewHolder. Binding
 * does nothing, so every row displays only what its layout already contains.
 */
package com.velvemex.nkenne.fragments.achievements

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

class AchievementComingSoonAdapter : RecyclerView.Adapter<AchievementComingSoonViewHolder>() {
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AchievementComingSoonViewHolder {
        return AchievementComingSoonViewHolder.create(parent)
    }

    override fun getItemCount(): Int = 8

    override fun onBindViewHolder(holder: AchievementComingSoonViewHolder, position: Int) {

    }
}
