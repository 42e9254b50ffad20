/*
 * Switches the lesson download control to its finished state when a non-null Unit arrives: the
 * progress indicator hides, the icon becomes the done drawable tinted light gray, and the
 * fragment's isLessonDownloaded flag is set.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.progressindicator.CircularProgressIndicator
import com.velvemex.nkenne.R
import com.velvemex.nkenne.extension.backgroundTint
import com.velvemex.nkenne.extension.gone
import com.velvemex.nkenne.extension.visible
import kotlinx.coroutines.flow.FlowCollector

class DownloadDoneCollector(private val lessonDownloadProgress: CircularProgressIndicator, private val downloadLessonImageView: ImageView, private val rootView: ViewGroup, private val fragment: LessonDetailFragment) : FlowCollector<Unit?> {
    override suspend fun emit(value: Unit?) {
        // Null emissions are ignored and leave the control exactly as it was.
        value ?: return
        lessonDownloadProgress.gone()
        downloadLessonImageView.imageTintList = rootView.context.backgroundTint(R.color.color_other_light_gray)
        downloadLessonImageView.setImageResource(R.drawable.download_done_icon)
        downloadLessonImageView.visible()
        // The flag is set only after the views have been updated.
        fragment.isLessonDownloaded = true
    }
}
