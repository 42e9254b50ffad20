/*
 * Shows a list of MinimalUser rows in a RecyclerView. Each row is made through
 * FollowerFollowingViewHolder.create, which receives the shared Picasso, PrettyTime and action
 * handler, and each row is then filled by its position in items.
 */
package com.velvemex.nkenne.fragments.followerFollowingReview

import android.annotation.SuppressLint
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.MinimalUser
import org.ocpsoft.prettytime.PrettyTime

class FollowerFollowingAdapter(
    private val picasso: Picasso,
    private val prettyTime: PrettyTime,
    private val actionHandler: FollowerFollowingActionHandler
) : RecyclerView.Adapter<FollowerFollowingViewHolder>() {

    var items: List<MinimalUser> = listOf()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            // Every assignment, even of an equal list, causes a full rebind with no diffing and no
            // item animations.
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int,
    ): FollowerFollowingViewHolder {
        return FollowerFollowingViewHolder.create(parent, picasso, prettyTime, actionHandler)
    }

    override fun onBindViewHolder(holder: FollowerFollowingViewHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int {
        return items.size
    }

}
