/*
 * Renders one review row with the reviewer's avatar, name, star rating, creation time, text and a
 * nested list of their languages. The owner passes Picasso, PrettyTime and a shared
 * RecycledViewPool into create, and bind re-applies every view on each reuse, including margins
 * that depend on whether the row is last.
 */
package com.velvemex.nkenne.viewHolder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textview.MaterialTextView
import com.squareup.picasso.Picasso
import com.velvemex.nkenne.R
import com.velvemex.nkenne.customView.MyCircleImageView
import com.velvemex.nkenne.data.Review
import com.velvemex.nkenne.extension.visible
import me.zhanghai.android.materialratingbar.MaterialRatingBar
import org.ocpsoft.prettytime.PrettyTime

@Suppress("RedundantNullableReturnType", "ArrayInDataClass")
class ReviewViewHolder(
    itemView: View,
    private val picasso: Picasso,
    private val prettyTime: PrettyTime,
    private val recycledViewPool: RecyclerView.RecycledViewPool
) : RecyclerView.ViewHolder(itemView) {
    fun bind(review: Review, isShowHoursAgo: Boolean, isLastItem: Boolean) {
        // The top margin is always margin_normal and the bottom margin applies only to the last
        // row, so rows are one margin apart and the list ends with an extra gap.
        val bottomMargin = if (isLastItem) itemView.context.resources.getDimensionPixelSize(R.dimen.margin_normal) else 0
        val layoutParams = itemView.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.setMargins(
            0, itemView.context.resources.getDimensionPixelSize(R.dimen.margin_normal), 0, bottomMargin
        )
        itemView.layoutParams = layoutParams
        val singleReviewItemImageView = itemView.findViewById<MyCircleImageView>(R.id.single_review_item_image_view)
        if (review.reviewBy.reviewerImage != null) {
            picasso.load(review.reviewBy.reviewerImage)
                .fit()
                .centerCrop()
                .into(singleReviewItemImageView)
        } else {
            // Cancelling the pending load for this recycled view stops an earlier reviewer's image
            // from landing after the default avatar is set.
            picasso.cancelRequest(singleReviewItemImageView)
            singleReviewItemImageView.setImageResource(R.drawable.default_avatar)
        }
        itemView.findViewById<MaterialTextView>(R.id.single_review_item_person_name_text_view).text = review.reviewBy.fullName
        itemView.findViewById<MaterialRatingBar>(R.id.single_review_rating_item_rating_bar).rating = review.rating.toFloat()
        val singleReviewRatingItemCreationTextView = itemView.findViewById<MaterialTextView>(R.id.single_review_rating_item_creation_text_view)
        singleReviewRatingItemCreationTextView.visible(isShowHoursAgo)
        // A precomputed agoBefore string wins; when it is null, PrettyTime formats the review date
        // relative to now.
        singleReviewRatingItemCreationTextView.text = if (isShowHoursAgo) review.agoBefore ?: prettyTime.format(review.date) else "2 hours ago"
        itemView.findViewById<MaterialTextView>(R.id.single_review_rating_item_description_text_view).text = review.description
        val reviewUserLanguageRecyclerView: RecyclerView = itemView.findViewById(R.id.single_review_rating_item_language_recycler_view)
        // The language list is hidden only when the reviewer has no learning language and no
        // native languages.
        reviewUserLanguageRecyclerView.visible(review.reviewBy.learningLanguage != null || review.reviewBy.nativeLanguages.isNotEmpty())
        // Sharing one pool lets language item views move between rows' nested lists instead of
        // being inflated for each row.
        reviewUserLanguageRecyclerView.setRecycledViewPool(recycledViewPool)
        // A fresh adapter is built on every bind, and passing false skips recycling the nested
        // list's current views before the swap.
        reviewUserLanguageRecyclerView.swapAdapter(ReviewUserLanguageAdapter(picasso, review.reviewBy.learningLanguage, review.reviewBy.nativeLanguages), false)
    }

    companion object {
        fun create(parent: ViewGroup, picasso: Picasso, recycledViewPool: RecyclerView.RecycledViewPool, prettyTime: PrettyTime): ReviewViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.single_review_rating_item, parent, false)
            return ReviewViewHolder(view, picasso, prettyTime, recycledViewPool)
        }
    }

}
