/*
 * Shows a list of reviews. Each holder shares one PrettyTime and one view pool, gets the
 * relative-time flag from the constructor, and learns whether it is the last row. Any new items
 * list triggers a full refresh.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.data.Review
import com.velvemex.nkenne.viewHolder.ReviewViewHolder
import org.ocpsoft.prettytime.PrettyTime
import timber.log.Timber

class ReviewAdapter(
    private val picasso: Picasso,
    private val isShowHoursAgo : Boolean = false
) : RecyclerView.Adapter<ReviewViewHolder>() {

    private val prettyTime = PrettyTime()

    var items: List<Review> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    private val recyclerViewPool = RecyclerView.RecycledViewPool()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ReviewViewHolder {
        return ReviewViewHolder.create(parent, picasso, recyclerViewPool, prettyTime)
    }

    override fun onBindViewHolder(holder: ReviewViewHolder, position: Int) {
       Timber.e("isShowHoursAgo --> "+isShowHoursAgo)
        // The last argument is true only for the final row. With 3 items, position 2 gives 2 + 1 =
        // 3 = itemCount, so it is true; positions 0 and 1 give false.
        holder.bind(items[position], isShowHoursAgo, itemCount == position.plus(1) )
    }

    override fun getItemCount(): Int = items.size
}
