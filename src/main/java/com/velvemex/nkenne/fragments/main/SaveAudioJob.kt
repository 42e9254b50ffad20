package com.velvemex.nkenne.fragments.main

import android.app.Application

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.extension.createTempFile
import com.velvemex.nkenne.extension.saveFile

import kotlin.text.substringAfterLast

import okhttp3.ResponseBody

/**
 * [SaveAudioJob] creates a [File] for [ResponseBody] response and saves the body into it
 * @param result [Result.Success] object wrapping [ResponseBody]
 * @param application [Application]
 * @param directoryName [String]
 * */
class SaveAudioJob(
    private val result: Result<Pair<String, ResponseBody>>,
    private val application: Application,
    private val directoryName: String
) {
    suspend operator fun invoke() {
        // result must be a Success, because this cast runs outside runCatching and any other
        // Result throws. The file name is the text after the last '/', so "audio/x/a.mp3" gives
        // "a.mp3", and a string with no '/' is used whole.
        val fileName = (result as Result.Success).data.first.substringAfterLast('/')

        // Failures while creating or writing the file are ignored
        runCatching {
            application.createTempFile(fileName, directoryName).let {
                it.saveFile((result as Result.Success<Pair<String, ResponseBody>>).data.second.byteStream(), true)
            }
        }
    }
}
