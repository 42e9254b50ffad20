/*
 * Downloads the file at fileUrl through serviceUtil inside safeApiCall and returns the body paired
 * with its URL.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result
import com.velvemex.nkenne.util.safeApiCall

import kotlin.Pair

import okhttp3.ResponseBody

    suspend fun SharedWebService.downloadAudioFileResult(
        fileUrl: String
    ): Result<Pair<String, ResponseBody>> = safeApiCall {
        val response = serviceUtil.downloadFile(fileUrl)
        // The URL is kept next to the body so the caller sees both.
        Result.Success(Pair(fileUrl, response))
    }
