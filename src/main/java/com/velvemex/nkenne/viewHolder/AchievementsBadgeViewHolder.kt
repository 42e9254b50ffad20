/*
 * Binds one achievement badge into a RecyclerView row: create inflates the row layout, and bind
 * fills its image, title and subtitle from a Badge. The image is loaded asynchronously through
 * Glide.
 */
package com.velvemex.nkenne.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.R
import com.velvemex.nkenne.data.Badge

class AchievementsBadgeViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    fun bind(badge: Badge) {
        val badgeImageView =
            itemView.findViewById<ImageView>(R.id.single_achievements_badge_view_image_view)
        // Glide ties the request to this image view, so when a recycled row is bound again, the
        // new load replaces the one started for the earlier badge.
        Glide.with(badgeImageView).load(badge.imagePath).into(badgeImageView)

        itemView.findViewById<MaterialTextView>(R.id.single_achievements_badge_view_title_text_view).text =
            badge.badgeName
        itemView.findViewById<MaterialTextView>(R.id.single_achievements_badge_view_subtitle_text_view).text =
            badge.badgeSubTitle
    }

    companion object {
        fun create(parent: ViewGroup) = AchievementsBadgeViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.single_achievements_badge_view, parent, false)
        )
    }

}
