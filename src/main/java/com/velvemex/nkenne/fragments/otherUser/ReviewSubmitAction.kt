/*
 * Forwards the review text and rating from the add-review sheet unchanged to viewModel.giveReview.
 */
package com.velvemex.nkenne.fragments.otherUser

class ReviewSubmitAction(
    private val fragment: OtherUserProfileFragment
) : Function2<String, Float, Unit> {
    override fun invoke(description: String, rating: Float) {
        fragment.viewModel.giveReview(description, rating)
    }
}
