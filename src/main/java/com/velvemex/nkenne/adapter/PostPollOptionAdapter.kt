/*
 * Shows the options of one poll. The poll's highest-percentage option id and ended flag are fixed
 * at construction and given to every holder. On bind, each holder also learns whether the user has
 * already voted on any option.
 */
package com.velvemex.nkenne.adapter

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.nkenne.data.MinimalPost
import com.velvemex.nkenne.viewHolder.PostPollOptionViewHolder

class PostPollOptionAdapter(
    private val items: List<MinimalPost.QuestionOption>,
    private val highestPoolPercentageId: Long?,
    private val isPoolEnded: Boolean,
    private val onPoolOptionTapClosure: (MinimalPost.QuestionOption) -> Unit
) : RecyclerView.Adapter<PostPollOptionViewHolder>() {

    /**
     * Scans every option on each bind, so it always reflects the current isSelected values.
     * Returns false for an empty list.
     */
    private fun isIGiveVote(): Boolean {
        return items.any {it.isSelected }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): PostPollOptionViewHolder {
        return PostPollOptionViewHolder.create(
            parent,
            highestPoolPercentageId,
            isPoolEnded,
            onPoolOptionTapClosure
        )
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(
        holder: PostPollOptionViewHolder,
        position: Int
    ) {
        // The second argument is shared by all rows: if any one option is selected, every row gets
        // true.
        holder.bind(
            items[position],
            isIGiveVote()
        )
    }
}
