/*
 * Turns a loaded list of reviews into the profile's rating summary and list: the average star
 * rating, its one-decimal text, the review count and the adapter items.
 */
package com.velvemex.nkenne.fragments.otherUser

import com.google.android.material.textview.MaterialTextView
import com.velvemex.nkenne.data.Review
import me.zhanghai.android.materialratingbar.MaterialRatingBar

// Helper class for reviews loaded state
class ReviewsLoadedHandler(
    private val ratingBar :MaterialRatingBar,
    private val totalReviewTextView :MaterialTextView,
    private val totalReviewsTextView :MaterialTextView,
    private val fragment :OtherUserProfileFragment
) : (List<Review>) -> Unit {
    override fun invoke(reviews :List<Review>) {
        // An empty list yields 0 instead of dividing by zero; otherwise, for example, ratings 3
        // and 4 sum to 7.0, and dividing by 2 gives 3.5.
        val averageRating: Number = if (reviews.isEmpty()) 0.0f
        else reviews.sumOf { it.rating.toDouble() } / reviews.size

        ratingBar.rating = averageRating.toFloat()
        // Formats to one decimal in the default locale, so 3.5 shows as "3.5", though some locales
        // write a comma instead.
        totalReviewTextView.text = String.format("%.1f", averageRating)
        totalReviewsTextView.text = reviews.size.toString()
        // Replaces the adapter's items with the whole new list rather than appending.
        fragment.reviewAdapter.items = reviews
    }
}
