/*
 * Starts downloading the detail lesson; viewModelDetail must be non-null.
 */
package com.velvemex.nkenne.fragments.lessonDetail

internal fun LessonDetailSoundOnlyFragment.requestLessonDownload() {
    mainActivityViewModel.downloadLesson(viewModelDetail!!.lesson)
}
