// Stand-in for com.google.android.play:review, whose client needs the Play Store app that this host lacks:
// the review flow is granted, and launching it completes without showing anything, as Play itself may do.
// The manager counts the flows launched.
package com.google.android.play.core.review

import android.app.Activity
import android.content.Context
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class ReviewInfo internal constructor()

class ReviewManager internal constructor() {

    var launchedFlows = 0
        private set

    fun requestReviewFlow(): Task<ReviewInfo> = Tasks.forResult(ReviewInfo())

    fun launchReviewFlow(activity: Activity, reviewInfo: ReviewInfo): Task<Void> {
        launchedFlows++
        return Tasks.forResult(null)
    }
}

object ReviewManagerFactory {

    @JvmStatic
    fun create(context: Context): ReviewManager = ReviewManager()
}
