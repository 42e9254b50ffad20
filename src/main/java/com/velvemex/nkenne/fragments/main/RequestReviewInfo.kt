/*
 * Suspends until the Play review manager returns a ReviewInfo for in-app review.
 */
package com.velvemex.nkenne.fragments.main

import com.google.android.play.core.ktx.requestReview

suspend fun MainFragmentViewModel.requestReviewInfo() = reviewManager.requestReview()
