/*
 * Fetches the file at fileUrl through serviceUtil and returns the raw body as Result.Success.
 */
package com.velvemex.nkenne.backend

import com.velvemex.nkenne.data.Result

import okhttp3.ResponseBody

suspend fun SharedWebService.downloadVideoFileResult(
    fileUrl: String
): Result<ResponseBody> {
    return Result.Success(serviceUtil.downloadFile(fileUrl))
}
