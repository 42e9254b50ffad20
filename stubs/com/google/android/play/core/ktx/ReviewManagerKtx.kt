// Stand-in for com.google.android.play:review-ktx (not served): the suspending requestReview()
// over ReviewManager.requestReviewFlow() (the review stand-in).
package com.google.android.play.core.ktx

import com.google.android.play.core.review.ReviewInfo
import com.google.android.play.core.review.ReviewManager
import kotlinx.coroutines.tasks.await

suspend fun ReviewManager.requestReview(): ReviewInfo = requestReviewFlow().await()
