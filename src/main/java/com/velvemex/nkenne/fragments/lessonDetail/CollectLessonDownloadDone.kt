/*
 * Collects lessonDownloadDone from the activity view model into a DownloadDoneCollector bound to
 * the given views and this fragment, suspending while collection runs.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.progressindicator.CircularProgressIndicator

suspend fun LessonDetailFragment.collectLessonDownloadDone(lessonDownloadProgress: CircularProgressIndicator, downloadLessonImageView: ImageView, rootView: ViewGroup) {
    mainActivityViewModel.lessonDownloadDone.collect(DownloadDoneCollector(lessonDownloadProgress, downloadLessonImageView, rootView, this))
}
