/*
 * Inflates and fills one follower/following row with an avatar, a full name, an optional relative
 * time and a message button. create inflates the row layout against the parent without attaching
 * it. bind runs again for each user a recycled row shows, so it resets the avatar and the
 * listeners each time. Taps on the avatar or the row go to onItemClick, and taps on the message
 * area go to onMessageItemClick.
 */
package com.velvemex.nkenne.fragments.followerFollowingReview

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.MinimalUser
import org.ocpsoft.prettytime.PrettyTime

class FollowerFollowingViewHolder private constructor(
    view: View,
    private val picasso: Picasso,
    private val prettyTime: PrettyTime,
    private val actionHandler: FollowerFollowingActionHandler
) : RecyclerView.ViewHolder(view) {

    fun bind(item: MinimalUser) {
        with(itemView) {
            findViewById<MyCircleImageView>(R.id.single_follower_following_review_follower_following_image_view).apply {
                setOnClickListener {
                    actionHandler.onItemClick(item)
                }
                // Cancels any load still pending from the user this recycled view showed before,
                // so a late image cannot land on the wrong row.
                picasso.cancelRequest(this)
                // With no imagePath, the default avatar is set directly. With one, Picasso scales
                // the image to fit, center-crops it, and falls back to the same default avatar on
                // error.
                item.imagePath?.let {
                    picasso.load(it)
                        .fit()
                        .centerCrop()
                        .error(R.drawable.default_avatar)
                        .into(this)
                } ?: setImageResource(R.drawable.default_avatar)
            }
            findViewById<MaterialTextView>(R.id.single_follower_following_review_follower_following_name_text_view).text =
                item.fullname

            item.date?.let {
                findViewById<MaterialTextView>(R.id.fragment_follower_following_review_follower_following_hours_ago_text_view).apply {
                    text = prettyTime.format(it)
                }
            }

            findViewById<LinearLayout>(R.id.single_follower_following_review_follower_following_message_layout).setOnClickListener {
                actionHandler.onMessageItemClick(item)
            }

            setOnClickListener {
                actionHandler.onItemClick(item)
            }
        }
    }

    companion object {
        fun create(
            parent: ViewGroup,
            picasso: Picasso,
            prettyTime: PrettyTime,
            actionHandler: FollowerFollowingActionHandler
        ): FollowerFollowingViewHolder {
            return FollowerFollowingViewHolder(LayoutInflater.from(parent.context).inflate(
                R.layout.single_follower_following_review_follower_following_layout,
                parent,
                false
            ), picasso, prettyTime, actionHandler)
        }
    }
}
