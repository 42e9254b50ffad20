/*
 * Writes one downloaded flash-card clip into a temp file in the view model's flash card directory.
 */
package com.velvemex.nkenne.fragments.lessonDetail

import android.app.Application
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.createTempFile
import com.velvemex.nkenne.extension.saveFile
import okhttp3.ResponseBody

suspend fun saveFlashCardAudio(
    result: Result<Pair<String, ResponseBody>>,
    application: Application, viewModel: LessonDetailFragmentViewModel

) {

    // The caller must pass a Success, because the cast throws otherwise; for example,
    // "audio/word.mp3" gives "word.mp3".
    val saveFileName = (result as Result.Success).data.first.substringAfterLast('/')

    // Errors from creating or writing the file are captured and discarded.
    runCatching {
        val saveFile = application.createTempFile(
            saveFileName, viewModel.flashCardDirectoryName
        )
        val stream = result.data.second.byteStream()
        saveFile.saveFile(stream, true)
    }

}
