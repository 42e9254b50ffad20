package com.velvemex.nkenne.fragments.lessonDetail

import android.app.Application
import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.createTempFile
import com.velvemex.nkenne.extension.saveFile
import okhttp3.ResponseBody

/**
 * Caller must pass a Result.Success; the cast runs outside runCatching, so any other result
 * throws.
 */
suspend fun writeQuickMatchAudio(
    result: Result<Pair<String, ResponseBody>>,
    application: Application,
    model: LessonDetailFragmentViewModel,
    skillId: Long,
) {
    // File name is the name of the file in the url that is separated with
    // forward slash ('/')
    val fileName = (result as Result.Success).data.first.substringAfterLast('/')

    // Errors creating or writing the file are caught and discarded here.
    runCatching {
        val destinationFile = application.createTempFile(
            fileName,
            model.quickMatchDirectoryName(skillId)
        )
        val inputStream = result.data.second.byteStream()

        destinationFile.saveFile(inputStream, true)
    }
}
